package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.x's ExoPlaybackException (not served): a MediaPlayer error.
 */
public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
