package com.zaltero.uiextensions.utils;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Geometry helpers.
 */
public class e_2 {
    /**
     * The smallest integer rectangle that holds rect.
     */
    public static Rect a(RectF rect) {
        Rect r = new Rect();
        rect.roundOut(r);
        return r;
    }
}
