/*
 * Closes the group selection screen when the attached view is clicked. It keeps no state beyond
 * the activity reference.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class EvaluateGroupCloseListener implements View.OnClickListener {
    final EvaluateGroupActivity activity;

    EvaluateGroupCloseListener(EvaluateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
