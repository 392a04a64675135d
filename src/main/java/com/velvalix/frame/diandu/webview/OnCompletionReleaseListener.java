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
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
            PlayerCommand command = new PlayerCommand();
            command.setAction("stopPlay");
            d.l.b.q gson2 = new d.l.b.q();
            String json = gson2.a(command);
            fragment.callJs(json);
        }
    }
}
