/*
 * Closes the owning activity whenever the dialog it is attached to is cancelled, for example with
 * the back key.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.DialogInterface;

class EvaluateCancelListener implements DialogInterface.OnCancelListener {
    final EvaluateActivityHD activity;

    EvaluateCancelListener(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
