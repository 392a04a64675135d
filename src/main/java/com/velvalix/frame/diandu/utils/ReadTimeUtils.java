/*
 * Adds milliseconds to two stored totals, read_time and word_read_time; addReadTime and
 * saveReadTime both add to read_time.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;

/**
 * 累计阅读时长（毫秒），保存在 SharedPreferences 中
 */
public class ReadTimeUtils {

    public static void addReadTime(Context context, long ms) {
        add(context, "read_time", ms);
    }

    public static void saveReadTime(Context context, long ms) {
        add(context, "read_time", ms);
    }

    public static void saveWordReadTime(Context context, long ms) {
        add(context, "word_read_time", ms);
    }

    /**
     * Reads the total with a default of 0 and writes it back, so the first call stores ms itself.
     */
    private static void add(Context context, String key, long ms) {
        PrefsUtil.putLong2(context, key, PrefsUtil.getLong2(context, key, 0) + ms);
    }
}
