/*
 * Wires crop mode into the viewer. loadModule registers the module with an ExtensionsManager host,
 * takes that host's annot-event dispatcher as toolHandler, and attaches the view and document
 * listeners that unloadModule detaches. Those listeners call back into exitCrop and the register
 * methods. Crop state travels over the dispatcher as event type 256, and CropStateListener copies
 * it into the cropping flag.
 */
package app.crop;

import android.content.Context;
import android.view.ViewGroup;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.dialog.event.AnnotEventDispatcher;

public class CropModule implements Module {
    ViewGroup parent = null;
    /**
     * Written by CropStateListener from each type-256 event and cleared by exitCrop.
     */
    boolean cropping = false;
    PDFViewCtrl.d_2 docListener = new CropDocListener(this);
    private PDFViewCtrl.j_2 viewListener = new CropViewListener(this);
    private AnnotEventDispatcher.AnnotEventListener annotListener = new CropStateListener(this);

    public CropModule(Context context, ViewGroup parent, PDFViewCtrl viewCtrl, PDFViewCtrl.m_2 extensionsManager) {
        this.context = null;
        this.viewCtrl = null;
        this.context = context;
        this.parent = parent;
        this.viewCtrl = viewCtrl;
        this.host = extensionsManager;
    }

    final void postCropState(boolean cropState) {
        this.toolHandler.dispatchEvent(256, Boolean.valueOf(cropState));
    }

    /**
     * Does nothing unless cropping is set; after clearing the flag it broadcasts false so that
     * type-256 listeners see the change.
     */
    final void exitCrop() {
        if (this.cropping) {
            if (this.cropPanel != null && this.cropPanel.isShowing()) {
                this.cropPanel.dismiss();
            }
            this.viewCtrl.l(-1);
            this.cropping = false;
            postCropState(false);
        }
    }

    final void registerAnnotListener() {
        this.toolHandler.registerListener(this.annotListener);
    }

    final void unregisterAnnotListener() {
        this.toolHandler.unregisterListener(this.annotListener);
    }

    @Override
    public boolean unloadModule() {
        this.viewCtrl.b(this.docListener);
        this.viewCtrl.b(this.viewListener);
        return true;
    }

    @Override
    public boolean loadModule() {
        // toolHandler is set only on this path. postCropState and both register methods
        // dereference it, so they rely on loadModule having run with an ExtensionsManager host.
        if (this.host != null && (this.host instanceof ExtensionsManager)) {
            ((ExtensionsManager)this.host).registerModule(this);
            this.toolHandler = ((ExtensionsManager)this.host).getMainFrame().getAnnotEventDispatcher();
        }
        this.viewCtrl.a(this.viewListener);
        this.viewCtrl.a(this.docListener);
        return true;
    }

    @Override
    public String getName() {
        return "Crop Module";
    }

    Context context;
    PDFViewCtrl.m_2 host;
    CropPanel cropPanel;
    PDFViewCtrl viewCtrl;
    AnnotEventDispatcher toolHandler;
}
