package com.velvalix.frame.diandu.utils;

import android.media.AudioManager;

/**
 * Keeps the player's focus flag and tells its listener when audio focus is gained or lost.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioPlayer player;

    AudioFocusListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        player.audioFocusHeld = focusChange == AudioManager.AUDIOFOCUS_GAIN;
        if (player.listener != null) {
            player.listener.onAudioFocus(player.audioFocusHeld);
        }
    }
}
