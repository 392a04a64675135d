/*
 * Wraps the popup's content and dismisses the popup when a touch-down falls outside the content
 * view's bounds while the popup is showing.
 */
package com.zaltero.uiextensions.annots.common;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

class OutsideTouchLayout extends RelativeLayout {
    final PopupDialogFragment popup;

    OutsideTouchLayout(PopupDialogFragment popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // contentView is a direct child, so its bounds are in this layout's coordinates. For
            // example, if the content spans x 10 to 110, a touch-down at x=5 dismisses the popup.
            if ((x < popup.contentView.getLeft() ||
                    x > popup.contentView.getRight() ||
                    y < popup.contentView.getTop() ||
                    y > popup.contentView.getBottom()) &&
                    popup.isShowing()) {
                popup.dismiss();
            }
        }
        // The event still goes to RelativeLayout's handling whether or not the popup was
        // dismissed.
        return super.onTouchEvent(motionEvent);
    }
}
