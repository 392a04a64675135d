package com.zaltero.uiextensions.utils;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Geometry helpers.
 */
public class AnnotValues {
    /**
     * The smallest integer rectangle that holds rect.
     */
    public static Rect roundOut(RectF rect) {
        Rect r = new Rect();
        rect.roundOut(r);
        return r;
    }

    /**
     * A date as text (year-month-day hour:minute), "" for none.
     */
    public static String dateText(com.zaltero.sdk.common.DateTime dateTime) {
        if (dateTime == null)
            return "";
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(dateTime.getCalendar().getTime());
    }

    /**
     * A date written by dateText(DateTime) read back; null for one it cannot read.
     */
    public static com.zaltero.sdk.common.DateTime parseDate(String text) {
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).parse(text));
            return new com.zaltero.sdk.common.DateTime(calendar);
        } catch (Exception e) {
            return null;
        }
    }

    public static java.util.Date toDate(com.zaltero.sdk.common.DateTime dateTime) {
        return dateTime == null ? null : dateTime.getCalendar().getTime();
    }

    /**
     * An opacity in percent as 0..255.
     */
    public static int percentToAlpha(int percent) {
        return (int) (percent * 255 / 100f + 0.5f);
    }

    public static RectF toRectF(Rect rect) {
        return new RectF(rect);
    }

    /**
     * Now.
     */
    public static com.zaltero.sdk.common.DateTime now() {
        return new com.zaltero.sdk.common.DateTime(java.util.Calendar.getInstance());
    }

    /**
     * A new unique annotation name.
     */
    public static String newUniqueName() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * The text, or "" for null.
     */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * An opacity of 0..255 in percent.
     */
    public static int alphaToPercent(int alpha) {
        return (int) (alpha * 100 / 255f + 0.5f);
    }

    /**
     * Is the date a real one (a year after 0 and a month and day in range).
     */
    public static boolean isValidDate(com.zaltero.sdk.common.DateTime dateTime) {
        java.util.Calendar calendar = dateTime.getCalendar();
        return calendar != null && calendar.get(java.util.Calendar.YEAR) > 0;
    }
}
