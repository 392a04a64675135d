/*
 * Subscribes to event type 256 on the annot-event dispatcher, the type that carries the crop
 * state. Each event stores the Boolean in the module's cropping flag, updates the crop panel,
 * refreshes the main frame and clears any selected annotation.
 */
package app.crop;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;
import app.dialog.event.AnnotEventDispatcher;

class CropStateListener implements AnnotEventDispatcher.AnnotEventListener {
    final CropModule module;

    CropStateListener(CropModule module) {
        this.module = module;
    }

    @Override
    public void onValueChanged(int type, Object arg) {
        if (type == 256) {
            // arg is unboxed as a Boolean, the form that CropModule.postCropState sends.
            module.cropping = ((Boolean) arg).booleanValue();
            module.cropPanel.updateState();
            ((ExtensionsManager) module.host).getMainFrame().refresh();
            if (((ExtensionsManager) module.viewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() != null) {
                ((ExtensionsManager) module.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
            }
        }
    }

    @Override
    public int getType() {
        return 256;
    }

    @Override
    public void onDismiss() {
    }
}
