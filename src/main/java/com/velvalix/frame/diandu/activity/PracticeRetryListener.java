/*
 * Passes every click straight to PracticeWordActivity.retry.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class PracticeRetryListener implements View.OnClickListener {

    final PracticeWordActivity activity;

    PracticeRetryListener(PracticeWordActivity activity){
        this.activity=activity;
    }


    @Override
    public void onClick(View view) {
        activity.retry();
    }
}
