/*
 * Switches the PDF view between day and night rendering on type-2 dispatcher events. It sets a
 * matching background and records the state in the owning module.
 */
package app.reader;

import app.res.drawable.Annotation;
import app.dialog.event.AnnotEventDispatcher;

class NightModeListener implements AnnotEventDispatcher.AnnotEventListener {
    final BrightnessModule owner;

    NightModeListener(BrightnessModule owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int eventType, Object data) {
        if (eventType == 2) {
            boolean flag = (boolean) data;
            // A true payload turns night mode off and false turns it on. The view then gets the
            // recorded value.
            if (flag) {
                owner.nightMode = false;
                owner.pdfViewCtrl.setBackgroundResource(Annotation.ux_bg_color_docviewer);
            } else {
                owner.nightMode = true;
                owner.pdfViewCtrl.setBackgroundResource(Annotation.ux_bg_color_docviewer_night);
            }
            owner.pdfViewCtrl.setNightMode(owner.nightMode);
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public int getType() {
        return 2;
    }
}
