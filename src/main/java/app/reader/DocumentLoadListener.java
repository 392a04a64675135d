/*
 * Implements PDFViewCtrl.d_2 for an IdRes panel. Only b(PDFDoc, int) acts: it calls refreshPanel
 * when the document is non-null and the int is 0. Every other callback is empty.
 */
package app.reader;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocumentLoadListener implements PDFViewCtrl.d_2 {
    final IdRes panel;

    DocumentLoadListener(IdRes idRes) {
        this.panel = idRes;
    }

    public void a() {
    }

    public void b(PDFDoc doc) {
    }

    public void a(PDFDoc doc) {
    }

    public void b(PDFDoc doc, int i) {
        if (doc != null && i == 0) {
            this.panel.refreshPanel();
        }
    }

    public void a(PDFDoc doc, int i) {
    }

    public void c(PDFDoc doc, int i) {
    }
}
