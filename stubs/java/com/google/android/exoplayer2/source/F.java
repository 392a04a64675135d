package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2.x's MediaSource (not served): the uri the player reads.
 */
public class F {
    private final Uri uri;

    public F(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
