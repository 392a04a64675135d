/*
 * Forwards a cancel of the progress dialog to the cancel method of the engine that the held
 * RmsManager2 returns.
 */
package com.zaltero.sdk.rms;

import android.content.DialogInterface;

class DialogDismissHandler implements ProgressDialogFragment.CancelListener {


    DialogDismissHandler(RmsManager2 helper) {
        this.helper = helper;
    }

    final RmsManager2 helper;

    @Override
    public void onCancel2(DialogInterface dialog) {
        helper.getEngine().cancel();
    }
}
