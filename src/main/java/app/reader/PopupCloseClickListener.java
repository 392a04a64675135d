/*
 * Closes the bookmark controller's popup when it is showing. Unlike DismissPopupListener, it
 * requires popupWindow to be non-null.
 */
package app.reader;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final BookmarkPanelController owner;

    PopupCloseClickListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.popupWindow.isShowing())
            owner.popupWindow.dismiss();
    }
}
