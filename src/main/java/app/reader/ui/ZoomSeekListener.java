/*
 * Sets the control's zoom when the user moves the zoom seek bar, then updates the extensions
 * manager's UI.
 */
package app.reader.ui;

import android.widget.SeekBar;

import app.res.drawable.ExtensionsManager;

class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PanZoomModule owner;

    ZoomSeekListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes from 0 to 11 apply, mapped to zooms 1 to 12, so progress 3 gives zoom
        // 4. Calls to setProgress from code, like ZoomGestureListener's, are ignored.
        if (progress >= 0 && progress < 12 && fromUser) {
            owner.zoomLevel = progress + 1;
            owner.pdfViewCtrl.setZoom(owner.zoomLevel);
            ((ExtensionsManager) owner.extensionsManager).updateUI();
        }
    }
}
