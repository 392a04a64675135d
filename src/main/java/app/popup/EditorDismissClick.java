/*
 * Closes the presenter's popup window when a panel control is clicked. It reads the
 * package-visible popupWindow field of the owning PopupPresenter at click time.
 */
package app.popup;

import android.view.View;

import app.reader.ui.controls.panel.PopupPanel;

/**
 * Click listener for dismissing the popup window.
 */
class EditorDismissClick implements PopupPanel.PopupClickListener {
    private final PopupPresenter owner;

    EditorDismissClick(PopupPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a click do nothing before the window exists or after
        // it has already closed.
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
