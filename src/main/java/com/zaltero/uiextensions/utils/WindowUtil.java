package com.zaltero.uiextensions.utils;

import android.view.View;
import android.view.Window;

/**
 * Window helpers.
 */
public class WindowUtil {
    /**
     * Gives the window the host's full-screen look: status and navigation bars stay hidden while
     * it shows.
     */
    public static void setFullScreen(Window window) {
        if (window == null)
            return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
