/*
 * Click handler that flips the adapter's show-all flag and passes the new value straight to
 * updateSelectionUi.
 */
package app.thumbnail;

import android.view.View;

class ShowAllToggleListener implements View.OnClickListener {
    final ThumbnailPanel panel;

    ShowAllToggleListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        boolean allState = !this.panel.adapter.isShowAll();
        this.panel.adapter.setShowAll(allState);
        this.panel.updateSelectionUi(allState);
    }
}
