/*
 * On every page callback, ignores the reported indices and passes the viewer's current page as
 * both indices to the owner's pageCallback.
 */
package app.reader;

import com.zaltero.sdk.PDFViewCtrl;

class PageChangeListener implements PDFViewCtrl.h_2 {
    final GotoPageModule owner;

    PageChangeListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void a(int i, int j) {
        this.owner.pageCallback.a(this.owner.viewCtrl.getCurrentPage(), this.owner.viewCtrl.getCurrentPage());
    }
}
