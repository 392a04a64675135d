/*
 * Click handler that calls the adapter's prepareMenu before showing the panel's popup menu.
 */
package app.thumbnail;

import android.view.View;

class ShowMenuListener implements View.OnClickListener {
    final ThumbnailPanel panel;

    ShowMenuListener(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.adapter.prepareMenu();
        this.panel.popupMenu.show();
    }
}
