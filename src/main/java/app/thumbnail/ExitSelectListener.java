/*
 * Click handler that takes the thumbnail panel out of select mode, whichever view was clicked.
 */
package app.thumbnail;

import android.view.View;

class ExitSelectListener implements View.OnClickListener {
    final ThumbnailPanel panel;

    ExitSelectListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.setSelectMode(false);
    }
}
