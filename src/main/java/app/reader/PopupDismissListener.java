/*
 * Dismiss callback for the bookmark controller's popup window; it does nothing when the popup
 * closes.
 */
package app.reader;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BookmarkPanelController owner;

    PopupDismissListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }
}
