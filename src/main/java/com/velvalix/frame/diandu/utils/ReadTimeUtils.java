package com.velvalix.frame.diandu.utils;

import android.content.Context;

/**
 * Adds up the time spent on the reading screens (ms) under "read_time".
 */
public class ReadTimeUtils {
    public static void addReadTime(Context context, long time) {
        PrefsUtil.putLong2(context, "read_time", PrefsUtil.getLong2(context, "read_time", 0) + time);
    }
}
