/*
 * Closes the player screen by finishing PRPlayerActivity when the bound view is clicked.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class PlayerCloseListener implements View.OnClickListener {
    final PRPlayerActivity activity;

    PlayerCloseListener(PRPlayerActivity prPlayerActivity) {
        this.activity = prPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
