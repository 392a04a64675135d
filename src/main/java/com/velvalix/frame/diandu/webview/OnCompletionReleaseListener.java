/*
 * When playback finishes, releases the fragment's MediaPlayer, clears the field, and sends the
 * page a Gson-serialised PlayerCommand with command stopPlay through callJs.
 */
package com.velvalix.frame.diandu.webview;

import android.media.MediaPlayer;

import com.velvalix.frame.diandu.webview.bean.PlayerCommand;

class OnCompletionReleaseListener implements MediaPlayer.OnCompletionListener {
    final AbsWebViewFragment fragment;

    OnCompletionReleaseListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // If the field is already null, nothing is released and the page is not notified.
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
            PlayerCommand command = new PlayerCommand();
            command.setCommand("stopPlay");
            com.google.gson.Gson gson2 = new com.google.gson.Gson();
            String json = gson2.toJson(command);
            fragment.callJs(json);
        }
    }
}
