/*
 * Allows an action at most once per 666 ms across the process, using one static timestamp.
 */
package com.velvalix.frame.diandu.utils;

public class Throttle {
    private static long lastCallTime;

    public static boolean isIntervalElapsed() {
        long currentCallTime = System.currentTimeMillis();
        boolean result = false;
        // Denied calls leave the timestamp unchanged.
        if (currentCallTime - lastCallTime >= 666) {
            result = true;
            lastCallTime = currentCallTime;
        }

        return result;
    }
}
