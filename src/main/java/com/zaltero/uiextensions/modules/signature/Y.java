package com.zaltero.uiextensions.modules.signature;

import android.graphics.PointF;

import app.res.drawable.ViewerTouchListener;

/**
 * The pen signature tool: a(page, point, true) starts a signature at a point of the page view.
 */
public interface Y extends ViewerTouchListener {
    void a(int pageIndex, PointF point, boolean showPanel);
}
