/*
 * Calls onClose on the MoreSettingPopup listener whenever that popup's window is dismissed,
 * whatever caused it.
 */
package com.velvalix.frame.diandu.view;

import android.widget.PopupWindow;

class ReadMenuDismissListener implements PopupWindow.OnDismissListener {
    final MoreSettingPopup popup;

    ReadMenuDismissListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.listener.onClose();
    }
}
