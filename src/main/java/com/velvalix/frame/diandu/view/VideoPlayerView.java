/*
 * Both start paths first cancel any pending pause, so the timed pause of an earlier span never
 * cuts a later play short. looping is stored and applied to the player once it is prepared.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放：设置地址后开始播放，或只播放其中一段（秒）
 */
public class VideoPlayerView extends VideoView {

    private boolean looping;
    private final Runnable pauseTask = new Runnable() {
        @Override
        public void run() {
            pause();
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String url, boolean looping, String title) {
        this.looping = looping;
        setContentDescription(title);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Read when the player is prepared, so the value from the latest setSource call
                // wins.
                mp.setLooping(VideoPlayerView.this.looping);
            }
        });
        setVideoURI(Uri.parse(url));
    }

    public void startPlay() {
        removeCallbacks(pauseTask);
        start();
    }

    public void playRange(int startSecond, int endSecond) {
        removeCallbacks(pauseTask);
        seekTo(startSecond * 1000);
        start();
        // The pause falls due the span's length after this call, not after playback actually
        // resumes: playRange(3, 5) pauses about 2000 ms later.
        postDelayed(pauseTask, (endSecond - startSecond) * 1000L);
    }
}
