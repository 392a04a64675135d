/*
 * Forwards GestureDetector events to listeners held on the attacher. A fling reaches
 * singleFlingListener only when scale is at most 1 and both events carry a single pointer. A long
 * press goes to longClickListener with the attacher's image view.
 */
package com.valrevio.clickread.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoViewAttacher attacher;

    FlingGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (attacher.singleFlingListener != null) {
            // Zoomed images never forward flings; at scale 1.5 a swipe returns false without
            // notifying.
            if (attacher.getScale() > 1.0F) {
                return false;
            }

            // If either event's pointer count exceeds SINGLE_TOUCH, the fling is not
            // forwarded.
            if (androidx.core.view.MotionEventCompat.getPointerCount(e1) > PhotoViewAttacher.SINGLE_TOUCH || androidx.core.view.MotionEventCompat.getPointerCount(e2) > PhotoViewAttacher.SINGLE_TOUCH) {
                return false;
            }
            // The listener's own result decides whether the fling counts as consumed.
            return attacher.singleFlingListener.onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.getImageView());
        }
    }
}
