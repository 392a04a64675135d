/*
 * Routes clicks on the crop panel's no-crop, crop, smart-crop and detect buttons to the matching
 * CropPanel methods by comparing view ids; any other id does nothing.
 */
package app.crop;

import android.view.View;

import app.res.drawable.ResourceIds2;

    class CropPanelClickListener implements View.OnClickListener {
        final CropPanel cropPanel;

        CropPanelClickListener(CropPanel cropPanel) {
            this.cropPanel = cropPanel;
        }

        @Override
        // android.view.View.OnClickListener
        public void onClick(View view) {
            if (view.getId() == ResourceIds2.top_bt_nocrop) {
                this.cropPanel.onNoCrop();
            } else if (view.getId() == ResourceIds2.top_bt_crop) {
                this.cropPanel.onCrop();
            } else if (view.getId() == ResourceIds2.bottom_bt_smartcrop) {
                this.cropPanel.onSmartCrop();
            } else if (view.getId() == ResourceIds2.bottom_bt_detect) {
                this.cropPanel.onDetect();
                // Only the detect button also switches itself off after its action runs.
                this.cropPanel.setDetectEnabled(false);
            }
        }
    }
