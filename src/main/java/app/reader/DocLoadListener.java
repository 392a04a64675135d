/*
 * Reacts to document events for GotoPageModule. On a successful open it pushes the current page to
 * pageCallback as both indices and refreshes visibility. On the two-argument a it drops every
 * pending handler task.
 */
package app.reader;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocLoadListener implements PDFViewCtrl.d_2 {
    final GotoPageModule owner;

    DocLoadListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(PDFDoc doc) {
    }

    @Override
    public void a(PDFDoc doc, int errCode) {
        // A null token removes every callback and message on the handler, including any queued 100
        // or 200 messages.
        this.owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void b(PDFDoc doc, int errCode) {
        if (doc != null && errCode == 0) {
            this.owner.pageCallback.a(this.owner.viewCtrl.getCurrentPage(), this.owner.viewCtrl.getCurrentPage());
            this.owner.updateVisibility();
        }
    }

    @Override
    public void c(PDFDoc doc, int errCode) {
    }
}
