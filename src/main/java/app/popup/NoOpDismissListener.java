/*
 * Dismiss listener that PopupHost sets on popup windows it creates itself. Dismissal triggers no
 * further action.
 */
package app.popup;

import android.widget.PopupWindow;

class NoOpDismissListener implements PopupWindow.OnDismissListener {
    private final PopupHost owner;

    NoOpDismissListener(PopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }
}
