/*
 * Displays the image through drawMatrix, the product of baseMatrix, which fits the drawable into
 * the view, and suppMatrix, which holds the user's zoom and pan. Pinches go through the
 * ScaleGestureDetector, one-finger drags pan suppMatrix while zoomed, and taps, flings and double
 * taps go to FlingGestureListener and DoubleTapHandler. setScale, the drag and update all end in
 * applyMatrix, which sets the image matrix and reports the new display rect. update, which also
 * runs when the view's size changes, refits the image and clears the zoom.
 */
package com.valrevio.clickread.widget;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan of an ImageView's image on its matrix: pinch to scale, drag to move when zoomed,
 * double tap to cycle the zoom levels, tap and fling to the listeners.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    static final int SINGLE_TOUCH = 1;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Zoom levels of suppMatrix, where 1 is the fitted size; pinch scaling is clamped to minScale
     * through maxScale.
     */
    private float minScale = 1f, midScale = 1.75f, maxScale = 3f;
    /**
     * Pointer position of the previous single-finger event, so each move pans by the distance
     * since that event.
     */
    private float lastX, lastY;

    OnSingleFlingListener singleFlingListener;
    View.OnLongClickListener longClickListener;
    private OnMatrixChangedListener matrixChangeListener;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new FlingGestureListener(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapHandler(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target scale is clamped; for example, at scale 2.5 a factor of 1.5 would
                // give 3.75, so 3 is used.
                float scale = Math.max(minScale, Math.min(maxScale, getScale() * detector.getScaleFactor()));
                setScale(scale, detector.getFocusX(), detector.getFocusY(), false);
                return true;
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Reads the x scale of suppMatrix only, which is the user's zoom, not baseMatrix's fit scale;
     * setScale scales both axes by the same factor.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // The absolute target scale becomes a relative factor for postScale around the focal
        // point: going from 1.75 to 3 posts a factor of about 1.714.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through drawMatrix to get where the image sits in
        // view pixels. The same RectF is reused on each call.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.matrixChangeListener = listener;
    }

    /**
     * Fits the image into the view (centred, whole image shown) and resets the zoom.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        int width = imageView.getWidth(), height = imageView.getHeight();
        // Skipped before layout or before a drawable is set; onLayoutChange calls it again once
        // the size changes.
        if (d == null || width == 0 || height == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the image. For example, a 1000 by 500 image in
        // a 400 by 400 view is scaled by 0.4 to 400 by 200 and placed at top 100.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        // The base matrix comes first and the user's transform is post-concatenated, so zoom and
        // pan act in view coordinates on the already fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
        RectF rect = getDisplayRect();
        if (rect != null && matrixChangeListener != null) {
            matrixChangeListener.onMatrixChanged(rect);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        // Panning only happens with one finger and no pinch under way. lastX and lastY are updated
        // on every such event, including the down, so the first move does not jump.
        if (!scaleDetector.isInProgress() && ev.getPointerCount() == SINGLE_TOUCH) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getScale() > 1f) {
                suppMatrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                applyMatrix();
            }
            lastX = ev.getX();
            lastY = ev.getY();
        }
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits; moving the view without resizing keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onTap(View view, float x, float y);
    }

    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
}
