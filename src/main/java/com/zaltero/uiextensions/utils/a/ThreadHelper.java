package com.zaltero.uiextensions.utils.a;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's thread helper: getMainHandler() is the handler of the main thread.
 */
public class ThreadHelper {
    private static ThreadHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ThreadHelper getInstance() {
        if (instance == null)
            instance = new ThreadHelper();
        return instance;
    }

    public Handler getMainHandler() {
        return handler;
    }
}
