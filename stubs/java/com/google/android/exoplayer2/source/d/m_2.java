package com.google.android.exoplayer2.source.d;

import android.net.Uri;

import com.google.android.exoplayer2.h.l_2;
import com.google.android.exoplayer2.source.F;

/**
 * Stand-in for ExoPlayer 2.x's HlsMediaSource (not served): a_2 = its Factory, a(uri) =
 * createMediaSource. MediaPlayer reads HLS itself.
 */
public final class m_2 {
    public static final class a_2 {
        public a_2(l_2.a_2 dataSourceFactory) {
        }

        public F a(Uri uri) {
            return new F(uri);
        }
    }
}
