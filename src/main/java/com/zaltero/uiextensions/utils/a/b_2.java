package com.zaltero.uiextensions.utils.a;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's thread helper: b() is the handler of the main thread.
 */
public class b_2 {
    private static b_2 instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized b_2 a() {
        if (instance == null)
            instance = new b_2();
        return instance;
    }

    public Handler b() {
        return handler;
    }
}
