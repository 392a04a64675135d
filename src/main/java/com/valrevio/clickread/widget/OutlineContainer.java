/*
 * Draws a stroked rectangle around the area last passed to moveTo and fades it. start removes any
 * posted updater, sets alpha back to 1, records startTime and posts updater, an
 * OutlineAnimationRunner holding this view. startTime, alpha and the interpolator are
 * package-visible so the updater can read and change them. onDraw draws nothing once alpha is 0 or
 * below.
 */
package com.valrevio.clickread.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import com.valrevio.clickread.R;

/**
 * The highlight of the tapped area: an outline that fades out over 500 ms.
 */
public class OutlineContainer extends View implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outline = new RectF();
    private boolean running;
    long startTime;
    float alpha;
    Interpolator interpolator = new DecelerateCubicInterpolator(this);
    Runnable updater = new OutlineAnimationRunner(this);

    public OutlineContainer(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels by screen density, for example 6 px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(ContextCompat.getColor(context, R.color.color_purple));
    }

    public void moveTo(float top, float left, float right, float bottom) {
        outline.set(left, top, right, bottom);
        start();
    }

    RectF getOutline() {
        return outline;
    }

    @Override
    public void start() {
        // Stopping first removes an updater already posted, so a moveTo during a fade restarts it
        // with only one updater queued.
        stop();
        running = true;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        alpha = 1f;
        invalidate();
        post(updater);
    }

    @Override
    public void stop() {
        running = false;
        removeCallbacks(updater);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (alpha > 0) {
            // Alpha from 0 to 1 is mapped to the paint's 0 to 255; for example, 0.5 gives 127.
            paint.setAlpha((int) (alpha * 255));
            canvas.drawRect(outline, paint);
        }
    }
}
