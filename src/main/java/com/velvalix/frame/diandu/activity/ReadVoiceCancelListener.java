/*
 * Closes the voice test screen when its dialog is cancelled, so cancelling the dialog also leaves
 * the screen.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

class ReadVoiceCancelListener implements DialogInterface.OnCancelListener {
    final ReadVoiceTestActivity activity;

    ReadVoiceCancelListener(ReadVoiceTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
