/*
 * Closes the evaluate screen when its dialog is cancelled, for example by the back key or a touch
 * outside the dialog.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

class EvaluateCancelListener implements DialogInterface.OnCancelListener {
    final EvaluateActivity activity;

    EvaluateCancelListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
