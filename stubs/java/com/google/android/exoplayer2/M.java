package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.F;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.x's SimpleExoPlayer (not served), handing the work to Android's
 * MediaPlayer. States as ExoPlayer's: 1 idle, 2 buffering, 3 ready, 4 ended.
 * a(boolean) = setPlayWhenReady, b(listener) = addListener, a(source) = prepare.
 */
public class M implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {
    private final Context context;
    private MediaPlayer mediaPlayer;
    private C.b_2 listener;
    private boolean playWhenReady;
    private int state = 1;
    private long pendingSeek = -1;

    M(Context context) {
        this.context = context;
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == 3) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    public void b(C.b_2 listener) {
        this.listener = listener;
    }

    public void a(F mediaSource) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(context, mediaSource.getUri());
            setState(2);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null && state >= 3) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeek = positionMs;
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && state >= 3 ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = 1;
    }

    private void setState(int state) {
        this.state = state;
        notifyState();
    }

    private void notifyState() {
        if (listener != null) {
            listener.a(playWhenReady, state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = 3;
        if (pendingSeek > 0) {
            mp.seekTo((int) pendingSeek);
        }
        pendingSeek = -1;
        if (playWhenReady) {
            mp.start();
        }
        notifyState();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(4);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (state == 4) {
            state = 3;
        }
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = 1;
        if (listener != null) {
            listener.a(new j_2("media error " + what + "/" + extra));
        }
        return true;
    }
}
