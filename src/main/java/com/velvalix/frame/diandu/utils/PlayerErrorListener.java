/*
 * Logs the extra code of MediaPlayer errors during range playback under the player's log tag.
 */
package com.velvalix.frame.diandu.utils;

import android.media.MediaPlayer;

import app.log.Logger2;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayer2 audioPlayer;

    PlayerErrorListener(AudioPlayer2 audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger2.warn(audioPlayer.tag, "" + extra);
        // Returning false makes MediaPlayer call OnCompletionListener, so AudioPlayer2 resets
        // state and releases.
        return false;
    }
}
