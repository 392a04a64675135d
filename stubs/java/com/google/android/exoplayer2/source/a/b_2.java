package com.google.android.exoplayer2.source.a;

/**
 * Stand-in for an ExoPlayer 2.x listener interface the player implements (not served; the code
 * calls none of its members).
 */
public interface b_2 {
}
