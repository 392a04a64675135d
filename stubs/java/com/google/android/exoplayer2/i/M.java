package com.google.android.exoplayer2.i;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for ExoPlayer 2.x's Util (not served): a(context, name) = getUserAgent, a(uri) =
 * inferContentType (0 DASH, 1 SmoothStreaming, 2 HLS, 3 other).
 */
public final class M {
    public static String a(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static int a(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.contains(".ism/")) {
            return 1;
        }
        return path.endsWith(".m3u8") ? 2 : 3;
    }
}
