package com.google.android.exoplayer2.h;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.x's DefaultDataSourceFactory (not served): MediaPlayer reads the data.
 */
public class t implements l_2.a_2 {
    public t(Context context, String userAgent) {
    }
}
