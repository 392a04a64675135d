package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.x's TrackGroupArray (not served).
 */
public class TrackGroupArray {
}
