package com.zaltero.uiextensions.controls.toolbar.impl;

import android.content.Context;
import android.widget.ImageView;

import app.res.drawable.controls.bar.ToolItem;

/**
 * An item of a bar: an icon, or a view of its own.
 */
public class ToolBarItem extends ToolItem {
    public ToolBarItem(Context context) {
        super(context);
    }

    public ToolBarItem(Context context, ImageView view) {
        super(context);
        this.view = view;
    }
}
