package com.google.android.exoplayer2.h;

/**
 * Stand-in for ExoPlayer 2.x's DataSource (not served): a_2 = DataSource.Factory.
 */
public interface l_2 {
    interface a_2 {
    }
}
