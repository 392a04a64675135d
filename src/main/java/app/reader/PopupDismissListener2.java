/*
 * Dismiss listener for the IdRes panel's popup window; its onDismiss does nothing.
 */
package app.reader;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final IdRes panel;

    PopupDismissListener2(IdRes idRes) {
        this.panel = idRes;
    }

    public void onDismiss() {
    }
}
