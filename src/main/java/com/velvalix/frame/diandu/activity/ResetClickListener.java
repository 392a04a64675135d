/*
 * Dismisses the tip popup and then clears the pending item, the same state ClearClickListener
 * sets, in the opposite order.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final PRViewActivity activity;

    ResetClickListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tipPopup.dismiss();
        this.activity.pendingItem = null;
        this.activity.hasPendingItem = false;
    }
}
