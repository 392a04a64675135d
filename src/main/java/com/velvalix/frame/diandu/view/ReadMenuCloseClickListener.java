/*
 * Click handler that closes the MoreSettingPopup it was built with by calling that popup's
 * dismissPopup.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

class ReadMenuCloseClickListener implements View.OnClickListener {
    final MoreSettingPopup popup;

    ReadMenuCloseClickListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismissPopup();
    }
}
