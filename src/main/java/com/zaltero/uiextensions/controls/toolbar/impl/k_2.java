package com.zaltero.uiextensions.controls.toolbar.impl;

import android.content.Context;
import android.view.View;

/**
 * Told when a toolbar item's view is laid out again: b gets its new left, top, width and height.
 */
public abstract class k_2 implements View.OnLayoutChangeListener {
    protected Context context;

    public k_2(Context context) {
        this.context = context;
    }

    public abstract void b(int left, int top, int width, int height);

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
            b(left, top, right - left, bottom - top);
    }
}
