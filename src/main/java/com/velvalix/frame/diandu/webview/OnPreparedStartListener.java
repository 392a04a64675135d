/*
 * Starts the fragment's MediaPlayer once it reports prepared, using the fragment field rather than
 * the player passed in.
 */
package com.velvalix.frame.diandu.webview;

import android.media.MediaPlayer;

class OnPreparedStartListener implements MediaPlayer.OnPreparedListener {
    final AbsWebViewFragment fragment;

    OnPreparedStartListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        fragment.mediaPlayer.start();
    }
}
