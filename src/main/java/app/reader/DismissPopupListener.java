/*
 * Popup click handler that closes the bookmark controller's popup window if it exists and is
 * showing; otherwise the click does nothing.
 */
package app.reader;

import android.view.View;

import app.dialog.popup.PopupEventDispatcher;

class DismissPopupListener implements PopupEventDispatcher.PopupClickListener {
    final BookmarkPanelController owner;

    DismissPopupListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.popupWindow != null && owner.popupWindow.isShowing())
            owner.popupWindow.dismiss();
    }
}
