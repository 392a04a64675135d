package com.zaltero.uiextensions.utils;

import android.content.Context;

/**
 * Resource helpers.
 */
public class l_2 {
    /**
     * A dimension resource in pixels.
     */
    public static float a(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    /**
     * A string resource.
     */
    public static String c(Context context, int stringId) {
        return context.getString(stringId);
    }
}
