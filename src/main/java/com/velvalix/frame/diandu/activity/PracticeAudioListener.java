/*
 * Starts the prepared clip at once and switches PracticeWordActivity's sound icon to sound_2.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import app.download.ResourceDrawable;

class PracticeAudioListener implements MediaPlayer.OnPreparedListener {

    final PracticeWordActivity activity;

    PracticeAudioListener(PracticeWordActivity activity){
        this.activity=activity;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        activity.soundView.setImageResource(ResourceDrawable.sound_2);
    }
}
