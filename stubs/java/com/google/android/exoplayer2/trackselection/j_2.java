package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.x's TrackSelectionArray (not served).
 */
public class j_2 {
}
