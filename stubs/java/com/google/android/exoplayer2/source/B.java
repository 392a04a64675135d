package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.h.l_2;

/**
 * Stand-in for ExoPlayer 2.x's ExtractorMediaSource (not served): c_2 = its Factory, a(uri) =
 * createMediaSource.
 */
public final class B {
    public static final class c_2 {
        public c_2(l_2.a_2 dataSourceFactory) {
        }

        public F a(Uri uri) {
            return new F(uri);
        }
    }
}
