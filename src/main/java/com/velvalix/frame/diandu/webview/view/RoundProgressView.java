/*
 * Draws progress as an arc that starts at the top and runs clockwise, inside the view less the
 * stroke width. Each setProgress stores the value, tells the listener and redraws. The paint style
 * decides between a ring and a filled wedge.
 */
package com.velvalix.frame.diandu.webview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形加载进度，进度范围 0~10000，未满时通知显示，满时通知隐藏
 */
public class RoundProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private VisibilityListener callback;

    public RoundProgressView(Context context) {
        super(context);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(boolean stroke) {
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        // 3 dp in pixels for a ring, and 0 for fill, which also drops onDraw's inset to 0.
        paint.setStrokeWidth(stroke ? getResources().getDisplayMetrics().density * 3 : 0);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
    }

    public void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (callback != null) {
            // Sent on every call, even when the visibility does not change.
            callback.onVisibilityChanged(progress < 10000);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // 2500 sweeps 90 degrees. useCenter is on only for fill, which closes the arc into a
        // wedge.
        canvas.drawArc(oval, -90, 360f * progress / 10000, paint.getStyle() == Paint.Style.FILL, paint);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
