/*
 * Relays document callbacks from the view control to the owner module, and only three of them act.
 */
package app.reader.ui;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocEventListener implements PDFViewCtrl.d_2 {
    final PanZoomModule owner;

    DocEventListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void a(PDFDoc document) {
    }

    @Override
    public void a() {
        owner.handleViewReady();
    }

    @Override
    public void b(PDFDoc document, int error) {
        // A nonzero error ends handling here. On success the state is reset, and the layout is
        // applied only once isReadyToLayout allows it.
        if (error != 0) {
            return;
        }

        if (!owner.pdfViewCtrl.o()) {
            owner.initDocument();
        }

        owner.resetState();
        if (!owner.isReadyToLayout()) {
            return;
        }
        owner.applyLayout();
    }

    @Override
    public void a(PDFDoc document, int error) {
        // Runs whatever the error value, with cleanup done before the state is saved.
        owner.cleanupAfterClose();
        owner.saveState();
    }

    @Override
    public void b(PDFDoc document) {
        // no-op
    }

    @Override
    public void c(PDFDoc document, int error) {
    }


}
