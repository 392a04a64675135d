package com.zaltero.uiextensions.utils;

import android.content.Context;

import com.velvalix.frame.diandu.view.DisplayUtil;

/**
 * Display density helper.
 */
public class d_2 {
    private Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    /**
     * dp to whole pixels.
     */
    public int a(float dp) {
        return DisplayUtil.dpToPx(context, dp);
    }

    /**
     * The screen's height in pixels.
     */
    public int d() {
        return DisplayUtil.getScreenHeight(context);
    }

    /**
     * The screen's width in pixels.
     */
    public int h() {
        return DisplayUtil.getScreenWidth(context);
    }

    /**
     * Is the screen wider than it is high.
     */
    public boolean j() {
        return h() > d();
    }

    /**
     * Is the screen a pad's (600dp wide or more on its short side).
     */
    public boolean k() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
