/*
 * Closes the PopupHost's popup window on a panel click. PopupHost passes itself in when it builds
 * its own default panel.
 */
package app.popup;

import android.view.View;

import app.reader.ui.controls.panel.PopupPanel;

/**
 * Click listener for dismissing the popup window.
 */
class HostDismissClick implements PopupPanel.PopupClickListener {
    private final PopupHost owner;

    HostDismissClick(PopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Guarded so that a click with no window, or with a window already closed, does nothing.
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
