/*
 * Finishes the owning activity when the bound view is clicked.
 */
package com.velvalix.frame.diandu.evaluate;

import android.view.View;

class EvaluateFinishClick implements View.OnClickListener {
    final EvaluateActivityHD activity;

    EvaluateFinishClick(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
