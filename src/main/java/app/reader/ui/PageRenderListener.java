/*
 * On each page render callback, tells the floating page view which page index was drawn. The index
 * is dropped when no view is held or when the view reports itself busy.
 */
package app.reader.ui;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

class PageRenderListener implements PDFViewCtrl.f_2 {
    final PanZoomModule owner;

    PageRenderListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        if (owner.pageHolder.get() != null) {
            PageView pageView = (PageView) owner.pageHolder.get();
            if (pageView.isBusy()) {
                return;
            }

            pageView.setRenderPage(pageIndex);
        }
    }
}
