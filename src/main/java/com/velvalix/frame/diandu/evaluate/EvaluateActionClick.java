/*
 * Forwards a click on the bound view to the activity's onActionClick handler.
 */
package com.velvalix.frame.diandu.evaluate;

import android.view.View;

class EvaluateActionClick implements View.OnClickListener {
    final EvaluateActivityHD activity;

    EvaluateActionClick(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick();
    }
}
