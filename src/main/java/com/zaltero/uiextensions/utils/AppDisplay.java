package com.zaltero.uiextensions.utils;

import android.content.Context;

import com.velvalix.frame.diandu.view.DisplayUtil;

/**
 * Display density helper.
 */
public class AppDisplay {
    private Context context;

    private AppDisplay(Context context) {
        this.context = context;
    }

    public static AppDisplay of(Context context) {
        return new AppDisplay(context);
    }

    /**
     * dp to whole pixels.
     */
    public int dpToPx(float dp) {
        return DisplayUtil.dpToPx(context, dp);
    }

    /**
     * The screen's height in pixels.
     */
    public int screenHeight() {
        return DisplayUtil.getScreenHeight(context);
    }

    /**
     * The screen's width in pixels.
     */
    public int screenWidth() {
        return DisplayUtil.getScreenWidth(context);
    }

    /**
     * Is the screen wider than it is high.
     */
    public boolean isLandscape() {
        return screenWidth() > screenHeight();
    }

    /**
     * Is the screen a pad's (600dp wide or more on its short side).
     */
    public boolean isPad() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
