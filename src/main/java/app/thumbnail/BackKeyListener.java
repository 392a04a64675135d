/*
 * Key handler for the thumbnail panel's dialog. Releasing the back key first leaves select mode.
 * Only when the panel is not selecting does it close the popup and the panel, clear the selection
 * and refresh page info on the page navigation module.
 */
package app.thumbnail;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.res.drawable.ExtensionsManager;
import app.reader.GotoPageModule;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ThumbnailPanel panel;

    BackKeyListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every key-up event is consumed, whatever the key; key-down events return false and pass
        // on.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (this.panel.selectMode) {
                    this.panel.setSelectMode(false);
                } else {
                    if (this.panel.getPopup() != null) {
                        this.panel.getPopup().dismiss();
                    }

                    this.panel.dismiss();
                    this.panel.clearSelection();
                    GotoPageModule module = (GotoPageModule) ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getModuleByName("Page Navigation Module");
                    // The null check skips the refresh when the lookup by name finds no module.
                    if (module != null) {
                        module.refreshPageInfo();
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
