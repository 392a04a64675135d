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

    /**
     * An opacity in percent as 0..255.
     */
    public static int a(int percent) {
        return (int) (percent * 255 / 100f + 0.5f);
    }

    public static RectF a(Rect rect) {
        return new RectF(rect);
    }

    /**
     * Now.
     */
    public static com.zaltero.sdk.common.DateTime a() {
        return new com.zaltero.sdk.common.DateTime(java.util.Calendar.getInstance());
    }

    /**
     * A new unique annotation name.
     */
    public static String b() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * The text, or "" for null.
     */
    public static String b(String text) {
        return text == null ? "" : text;
    }

    /**
     * An opacity of 0..255 in percent.
     */
    public static int b(int alpha) {
        return (int) (alpha * 100 / 255f + 0.5f);
    }
}
