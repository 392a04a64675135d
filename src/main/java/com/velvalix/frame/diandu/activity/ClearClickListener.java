/*
 * Clears the activity's pending item and dismisses its tip popup when the bound view is clicked.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final PRViewActivity activity;

    ClearClickListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hasPendingItem = false;
        this.activity.pendingItem = null;
        this.activity.tipPopup.dismiss();
    }
}
