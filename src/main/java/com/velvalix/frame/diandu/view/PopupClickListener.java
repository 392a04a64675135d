/*
 * Dismisses the EvaluatePopup when its root layout is tapped, and PopupWindow then runs its
 * dismiss listener.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final EvaluatePopup popup;

    PopupClickListener(EvaluatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
