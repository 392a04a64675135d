package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stand-in for ExoPlayer 2.x's ExoPlayerFactory (not served).
 */
public final class l_2 {
    public static M a(Context context, DefaultTrackSelector trackSelector) {
        return new M(context);
    }
}
