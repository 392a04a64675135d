package com.zaltero.uiextensions.controls.toolbar.impl;

import android.content.Context;
import android.view.View;

import app.res.drawable.controls.bar.ToolItem;

/**
 * A toolbar item told where it is laid out each time its place on the bar changes (onLayoutChanged), so a popup
 * anchored at it can follow it.
 */
public abstract class LayoutAwareToolItem extends ToolItem {
    public LayoutAwareToolItem(Context context) {
        super(context);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                onLayoutChanged(left, top, right - left, bottom - top);
            }
        });
    }

    public abstract void onLayoutChanged(int left, int top, int width, int height);
}
