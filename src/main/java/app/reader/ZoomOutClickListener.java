/*
 * Zooms the reflow view out by a factor of 0.8, floored at 1, then refreshes both zoom buttons. At
 * minimum zoom it only disables the zoom-out item and shows its pressed icon.
 */
package app.reader;

import android.view.View;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;

class ZoomOutClickListener implements View.OnClickListener {
    final ReflowModule owner;

    ZoomOutClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).resetHideToolbarsTimer();
        if (this.owner.isMinZoom()) {
            this.owner.zoomOutItem.setEnable(false);
            this.owner.zoomOutItem.setImageResource(DrawableIds.rd_reflow_zoomout_pressed);
            return;
        }
        // For example, scale 1.2 becomes max(1, 0.96) = 1, and scale 4 becomes 3.2.
        this.owner.scale = Math.max(1.0f, this.owner.scale * 0.8f);
        this.owner.viewCtrl.setZoom(this.owner.scale);
        this.owner.updateZoomOutState();
        this.owner.updateZoomInState();
    }
}
