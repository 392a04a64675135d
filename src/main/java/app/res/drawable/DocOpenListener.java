/*
 * The manager registers this on its PDFViewCtrl. Of its callbacks, only a() and b(PDFDoc, int)
 * act; the rest are empty.
 */
package app.res.drawable;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

/**
 * Keeps the manager's open state; a document that needs a password (error 3) brings up the
 * password prompt.
 */
class DocOpenListener implements PDFViewCtrl.d_2 {
    final ExtensionsManager manager;

    DocOpenListener(ExtensionsManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.openCanceled = false;
    }

    @Override
    public void b(PDFDoc doc, int error) {
        // Recomputed on each call, so a later result with another error clears it. The path is
        // saved so the dialog can reopen the same file.
        manager.passwordPending = error == 3;
        if (manager.passwordPending) {
            manager.docPath = manager.pdfViewCtrl.getFilePath();
            new DialogHelper(manager).show();
        }
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void a(PDFDoc doc, int error) {
    }

    @Override
    public void b(PDFDoc doc) {
    }

    @Override
    public void c(PDFDoc doc, int error) {
    }
}
