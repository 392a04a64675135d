/*
 * Zooms the reflow view in by a factor of 1.25, capped at 8, then refreshes both zoom buttons. At
 * maximum zoom it only disables the zoom-in item and shows its pressed icon.
 */
package app.reader;

import android.view.View;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;

class ZoomInClickListener implements View.OnClickListener {
    final ReflowModule owner;

    ZoomInClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).resetHideToolbarsTimer();
        if (this.owner.isMaxZoom()) {
            this.owner.zoomInItem.setEnable(false);
            this.owner.zoomInItem.setImageResource(DrawableIds.rd_reflow_zoomin_pressed);
            return;
        }
        // For example, scale 7 becomes min(8, 8.75) = 8, and the next click hits the maximum
        // check.
        this.owner.scale = Math.min(8.0f, this.owner.scale * 1.25f);
        this.owner.viewCtrl.setZoom(this.owner.scale);
        this.owner.updateZoomOutState();
        this.owner.updateZoomInState();
    }
}
