/*
 * On every state change, deselects any current annotation and reactivates the tool handler if tool
 * mode 7 is active. It then redispatches event 384, the type PermissionHandler handles, and
 * refreshes the owner's controls.
 */
package app.reader.ui;

import app.res.drawable.ExtensionsManager;
import app.module.StateChangeListener;
import app.reader.ui.tools.ToolHandler;

class ToolModeListener implements StateChangeListener {
    final PanZoomModule owner;

    ToolModeListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onStateChanged(int i, int i1) {
        if (7 == ((ExtensionsManager) owner.extensionsManager).getCurrentToolMode()) {
            if (((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() != null) {
                ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
            }
            ToolHandler toolHandler = owner.toolHandler;
            toolHandler.onActivate();
        }

        // Dispatched whatever the tool mode, with the current floatWindowVisible value as the
        // event content.
        owner.eventDispatcher.dispatchEvent(384, owner.floatWindowVisible);

        owner.refreshControls();
    }
}
