package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.x's PlaybackParameters (not served; scrambled name as the code writes it).
 */
public class A {
}
