package com.zaltero.uiextensions.controls.toolbar.impl;

import android.content.Context;

import app.res.drawable.controls.bar.ToolItem;

/**
 * A button of a bar: checked while its tool is on.
 */
public class ToolBarButton extends ToolItem {
    public ToolBarButton(Context context) {
        super(context);
    }
}
