/*
 * Resizes the bookmark popup to a new horizontal layout. It does so only while the popup is
 * showing, the controller is the host's current panel, and the left or right edge has actually
 * moved.
 */
package app.reader;

import android.view.View;

import app.callback.ScrollCallback;

class PopupLayoutListener implements ScrollCallback {
    final BookmarkPanelController owner;

    PopupLayoutListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int right, int oldLeft, int oldRight) {
        if (owner.popupWindow != null && owner.popupWindow.isShowing() && owner.panelHost != null &&
                owner.panelHost.getCurrentPanel() == owner && (oldLeft != left || oldRight != right)) {
            owner.updatePopupSize(left, right);
        }
    }
}
