/*
 * Stateless helpers for pixel sizes and for handing statistics to the default bus.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;

import app.net.holder.ParamHolder;

public class UiUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 5, not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 统计参数交给宿主（EventBus）上报
     */
    public static void reportParams(ParamHolder holder) {
        org.greenrobot.eventbus.EventBus.getDefault().post(holder);
    }
}
