/*
 * Closes the owning activity when any dialog button is pressed, since the which argument is never
 * examined.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.DialogInterface;

class EvaluateDialogClickListener implements DialogInterface.OnClickListener {
    final EvaluateActivityHD activity;

    EvaluateDialogClickListener(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
