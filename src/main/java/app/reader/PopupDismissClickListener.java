/*
 * Popup bar click handler that dismisses the IdRes panel's popup window when it exists and is
 * showing; otherwise a click does nothing.
 */
package app.reader;

import android.view.View;

import app.popup.PopupBar;

class PopupDismissClickListener implements PopupBar.PopupClickListener {
    final IdRes panel;

    PopupDismissClickListener(IdRes idRes) {
        this.panel = idRes;
    }

    public void onClick(View view) {
        if (this.panel.popupWindow != null && this.panel.popupWindow.isShowing()) {
            this.panel.popupWindow.dismiss();
        }
    }
}
