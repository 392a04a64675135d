package com.facebook.react.bridge;

import android.os.Looper;

/**
 * Stand-in for React Native's UI thread check (not served).
 */
public class UiThreadUtil {
    public static void assertOnUiThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Expected to run on UI thread!");
        }
    }
}
