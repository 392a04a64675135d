/*
 * Click handler that puts the thumbnail panel into select mode, whichever view was clicked.
 */
package app.thumbnail;

import android.view.View;

class EnterSelectListener implements View.OnClickListener {
    final ThumbnailPanel panel;

    EnterSelectListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.setSelectMode(true);
    }
}
