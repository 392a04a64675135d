package com.facebook.react.views.view;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for React Native's view background drawable (scrambled name, not served): a() = its
 * colour.
 */
public class e_2 extends ColorDrawable {
    public e_2(int color) {
        super(color);
    }

    public int a() {
        return getColor();
    }
}
