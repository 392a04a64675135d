/*
 * Click handler that closes the thumbnail panel. It dismisses any open popup, then the panel,
 * clears the selection, and refreshes page info on the module named "Page Navigation Module" if
 * that lookup returns one.
 */
package app.thumbnail;

import android.view.View;

import app.res.drawable.ExtensionsManager;
import app.reader.GotoPageModule;

class DismissClickListener implements View.OnClickListener {
    final ThumbnailPanel panel;

    DismissClickListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (this.panel.getPopup() != null) {
            this.panel.getPopup().dismiss();
        }

        this.panel.dismiss();
        this.panel.clearSelection();
        GotoPageModule module = (GotoPageModule) ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getModuleByName("Page Navigation Module");
        if (module != null) {
            module.refreshPageInfo();
        }
    }
}
