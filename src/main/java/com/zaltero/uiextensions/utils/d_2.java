package com.zaltero.uiextensions.utils;

import android.content.Context;

/**
 * Display density helper.
 */
public class d_2 {
    private float density;

    private d_2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    /**
     * dp to pixels.
     */
    public float a(float dp) {
        return dp * density;
    }
}
