/*
 * Closes the evaluate screen when any button of its dialog is pressed. The which argument is
 * ignored, so every button has the same effect.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

class EvaluateDialogClickListener implements DialogInterface.OnClickListener {
    final EvaluateActivity activity;

    EvaluateDialogClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
