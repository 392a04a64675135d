package com.zaltero.uiextensions.utils;

import android.content.Context;

/**
 * Resource helpers.
 */
public class ResUtil {
    /**
     * A dimension resource in pixels.
     */
    public static float getDimension(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    /**
     * A string resource.
     */
    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }
}
