/*
 * Forwards every dismissal of the EvaluatePopup window, whatever triggered it, to the listener's
 * onPopupClosed.
 */
package com.velvalix.frame.diandu.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final EvaluatePopup popup;

    PopupDismissListener(EvaluatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.listener.onPopupClosed();
    }
}
