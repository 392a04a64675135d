package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.x's DefaultTrackSelector (not served): MediaPlayer picks the tracks.
 */
public class DefaultTrackSelector {
}
