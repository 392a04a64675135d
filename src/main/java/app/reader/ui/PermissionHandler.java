/*
 * Responds to feature event 384, which ToolModeListener dispatches with the owner's visibility
 * flag as content. The handler stores that flag and hands the context, content view and view
 * control to the shared PdfViewHolder. It then either shows a dialog whose buttons are
 * SettingsClickListener and DialogCancelListener, or shows the holder and activates the tool
 * handler.
 */
package app.reader.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.reader.ui.common.event.AnnotEventDispatcher;
import app.floatwindow.PdfViewHolder;
import app.reader.ui.tools.ToolHandler;

class PermissionHandler implements AnnotEventDispatcher.FeatureEventListener {
    final PanZoomModule owner;
    PermissionHandler(PanZoomModule module) {
        owner = module;
    }

    @Override
    public int getType() {
        // onFeatureEvent compares the incoming type against this value, so events of any other
        // type are ignored.
        return 384;
    }

    @Override
    public void onFeatureEvent(int i, Object content) {
        if (i == getType()) {
            owner.refreshControls();
            // The content must be a Boolean, because it is unboxed here; null or any other type
            // throws before the holder is set up.
            owner.floatWindowVisible = (boolean) content;

            // The holder is filled before the permission check, so even on the dialog path it
            // holds the parent view that both dialog buttons later clear.
            PdfViewHolder.getInstance().setContext(owner.context);
            PdfViewHolder.getInstance().setParentView((ViewGroup) owner.contentView);
            PdfViewHolder.getInstance().setPdfViewCtrl(owner.pdfViewCtrl);

            Activity act = ((ExtensionsManager) owner.extensionsManager).getAttachedActivity();
            int currentAPIVersion = Build.VERSION.SDK_INT;
            // Overlay permission is checked only on API 23 (M) and above; below that, the view is
            // shown directly. Without permission, the flag is reset, tool mode 1 is set and the
            // method returns before anything is shown.
            if (currentAPIVersion >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(act)) {
                    String permission = owner.context.getApplicationContext().getString(StringResources.not_window_permissions_tips);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(act)
                            .setCancelable(true)
                            .setTitle("")
                            .setMessage(permission)
                            .setPositiveButton(owner.context.getApplicationContext().getString(StringResources.fx_turn_on), new SettingsClickListener(PermissionHandler.this, act))
                            .setNegativeButton(owner.context.getApplicationContext().getString(StringResources.fx_turn_later), new DialogCancelListener(PermissionHandler.this));
                    AlertDialog canDrawOverlays = dialog.create();
                    canDrawOverlays.show();
                    owner.floatWindowVisible = false;
                    ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).setToolMode(1);
                    return;
                }
            }

            // Shows the view and switches to tool mode 7. It activates the tool handler and starts
            // it only if activation left it inactive. Any current annotation is then deselected.
            owner.pageHolder.show();
            ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).setToolMode(7);
            ToolHandler toolHandler = owner.toolHandler;
            toolHandler.onActivate();
            if (!toolHandler.isActive()) {
                toolHandler.start();
            }
            if (((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() != null) {
                ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
            }
        }
    }

    @Override
    public void onDismiss() {
    }
}
