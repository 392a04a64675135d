package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.x's Timeline (not served; scrambled name as the code writes it).
 */
public class O {
}
