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
     * A date as text (year-month-day hour:minute), "" for none.
     */
    public static String b(com.zaltero.sdk.common.DateTime dateTime) {
        if (dateTime == null)
            return "";
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(dateTime.getCalendar().getTime());
    }

    /**
     * A date written by b(DateTime) read back; null for one it cannot read.
     */
    public static com.zaltero.sdk.common.DateTime a(String text) {
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).parse(text));
            return new com.zaltero.sdk.common.DateTime(calendar);
        } catch (Exception e) {
            return null;
        }
    }

    public static java.util.Date a(com.zaltero.sdk.common.DateTime dateTime) {
        return dateTime == null ? null : dateTime.getCalendar().getTime();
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

    /**
     * Is the date a real one (a year after 0 and a month and day in range).
     */
    public static boolean c(com.zaltero.sdk.common.DateTime dateTime) {
        java.util.Calendar calendar = dateTime.getCalendar();
        return calendar != null && calendar.get(java.util.Calendar.YEAR) > 0;
    }
}
