package com.zaltero.uiextensions.modules.signature;

import android.graphics.PointF;

import app.res.drawable.ViewerTouchListener;

/**
 * The pen signature tool: startSignature(page, point, true) starts a signature at a point of the page view.
 */
public interface PenSignatureTool extends ViewerTouchListener {
    void startSignature(int pageIndex, PointF point, boolean showPanel);
}
