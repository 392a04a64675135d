package com.facebook.react.views.image;

import android.content.Context;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * Stand-in for React Native's image view (scrambled name, not served), on Fresco's drawee view.
 */
public class g_2 extends GenericDraweeView {
    public g_2(Context context) {
        super(context);
    }
}
