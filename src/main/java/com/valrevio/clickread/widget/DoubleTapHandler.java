/*
 * Handles double and single taps for a PhotoViewAttacher. A double tap steps the zoom from below
 * medium to medium, then up to maximum, then back to minimum, centred on the tap. A single tap
 * inside the displayed image goes to the photo-tap listener as fractions of the image size. Taps
 * outside the image, or with no photo-tap listener or display rect, fall through to the view-tap
 * listener. A null attacher makes both handlers return false.
 */
package com.valrevio.clickread.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public DoubleTapHandler(PhotoViewAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null) return false;
        try {
            float scale = this.attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // cycle through medium, maximum and minimum scale
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // The double tap is reported as consumed even when the ArrayIndexOutOfBoundsException
        // above was swallowed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (attacher == null) return false;
        ImageView imageView = this.attacher.getImageView();

        if (attacher.getOnPhotoTapListener() != null) {
            final RectF displayRect = this.attacher.getDisplayRect();
            if (null != displayRect) {
                final float x = ev.getX();
                final float y = ev.getY();
                if (displayRect.contains(x, y)) {
                    // Fractions run 0 to 1 across the image; with left 100, width 400 and x 300
                    // the result is (300 − 100) / 400 = 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // Returning here keeps taps that land on the image away from the view-tap
                    // listener.
                    return true;
                } else {
                    this.attacher.getOnPhotoTapListener().onOutsidePhotoTap();
                }
            }
        }
        if (this.attacher.getOnViewTapListener() != null) {
            this.attacher.getOnViewTapListener().onTap(imageView, ev.getX(), ev.getY());
        }
        // False leaves the single tap unconsumed, even when the view-tap listener ran.
        return false;
    }

}
