/*
 * Closes the voice test screen when any dialog button is pressed. The button index i is ignored.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

class ReadVoiceExitClickListener implements DialogInterface.OnClickListener {
    final ReadVoiceTestActivity activity;

    ReadVoiceExitClickListener(ReadVoiceTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
