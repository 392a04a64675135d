/*
 * Sets the word practice screen's sound icon to ResourceDrawable.sound_1 when the word audio
 * finishes playing.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import app.download.ResourceDrawable;

class PracticeWordSoundListener implements MediaPlayer.OnCompletionListener {
    final PracticeWordActivity activity;

    PracticeWordSoundListener(PracticeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.soundView.setImageResource(ResourceDrawable.sound_1);
    }
}
