/*
 * Sets up XFA form handling for the view's documents. On a zero error code, with a document and
 * o() true, b(doc, code) builds a new XFAFormHandler, registers it with the XFA document and
 * initializes the highlight. b(doc) pauses the current handler, and the other callbacks do
 * nothing.
 */
package app.xfa;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.XFADoc;
import com.zaltero.sdk.pdf.PDFDoc;

class XFADocListener implements PDFViewCtrl.d_2 {
    final XFAModule module;

    XFADocListener(XFAModule module) {
        this.module = module;
    }

    @Override
    public void b(PDFDoc doc, int errorCode) {
        if (errorCode != 0) {
            return;
        }
        if (doc != null && this.module.viewCtrl.o()) {
            XFADoc xfaDoc = this.module.viewCtrl.getXFADoc();
            this.module.formHandler = new XFAFormHandler(this.module.context, this.module.viewCtrl);
            xfaDoc.a(this.module.formHandler);
            this.module.highlight.initialize();
        }
    }

    @Override
    public void c(PDFDoc doc, int errorCode) {
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void a(PDFDoc doc, int errorCode) {
    }

    @Override
    public void b(PDFDoc doc) {
        // A paused handler stops invalidating the regions the XFA document reports as changed.
        if (this.module.formHandler != null) {
            this.module.formHandler.setPaused(true);
        }
    }

    @Override
    public void a() {
    }

}
