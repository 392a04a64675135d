package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The page container: while sentences are read on (continuous or repeat), it takes the moves that
 * would scroll the pages away from them; taps still reach the pages.
 */
public class ParentNoScrollView extends RelativeLayout {
    private boolean canScroll = true;

    public ParentNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !canScroll && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !canScroll;
    }
}
