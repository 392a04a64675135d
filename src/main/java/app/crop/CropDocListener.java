/*
 * Keeps crop mode in step with document events. One callback leaves crop mode and unregisters the
 * module's annot-event listener. Another, on a zero error code, either enables event type 256,
 * posts a false crop state, re-registers that listener and binds a fresh crop panel, or, when o()
 * is true, disables type 256.
 */
package app.crop;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class CropDocListener implements PDFViewCtrl.d_2 {
    final CropModule module;

    CropDocListener(CropModule module) {
        this.module = module;
    }

    @Override
    public void a(PDFDoc doc, int errorCode) {
        module.exitCrop();
        module.unregisterAnnotListener();
    }

    @Override
    public void b(PDFDoc doc, int errorCode) {
        if (errorCode != 0) {
            return;
        }
        if (!module.viewCtrl.o()) {
            module.toolHandler.setEnabled(256, true);
            module.postCropState(false);
            module.registerAnnotListener();
            // A new panel is made on each successful load and bound to the same dispatcher that
            // carries the type-256 events.
            module.cropPanel = new CropPanel(module.context, module.parent, module.viewCtrl);
            module.cropPanel.bindDispatcher(module.toolHandler);
        } else {
            module.toolHandler.setEnabled(256, false);
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void b(PDFDoc doc) {
    }

    @Override
    public void c(PDFDoc doc, int errorCode) {
    }

}
