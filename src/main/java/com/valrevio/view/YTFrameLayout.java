/*
 * The abstract init is called from the FrameLayout constructor, so a subclass's init runs before
 * that subclass's own field initializers and constructor body.
 */
package com.valrevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose subclasses build their content in init.
 */
public abstract class YTFrameLayout extends FrameLayout {

    public YTFrameLayout(Context context) {
        this(context, null);
    }

    public YTFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected abstract void init(Context context, AttributeSet attrs);
}
