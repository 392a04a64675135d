/*
 * Toggles pictures in reflow after restarting the toolbar hide timer. Bit 1 of the current reflow
 * mode decides the direction, and each click sets the mode to 0 or 1 with the matching icon.
 */
package app.reader;

import android.view.View;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;

class ReflowPictureClickListener implements View.OnClickListener {
    final ReflowModule owner;

    ReflowPictureClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).resetHideToolbarsTimer();
        // The mode is replaced outright with 0 or 1, so any other mode bits are cleared as well.
        if ((this.owner.viewCtrl.getReflowMode() & 1) == 1) {
            this.owner.viewCtrl.setReflowMode(0);
            this.owner.pictureItem.setImageResource(DrawableIds.rd_reflow_no_picture_selector);
            return;
        }
        this.owner.viewCtrl.setReflowMode(1);
        this.owner.pictureItem.setImageResource(DrawableIds.rd_reflow_picture_selector);
    }
}
