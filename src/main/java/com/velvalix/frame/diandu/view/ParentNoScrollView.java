package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The page container: while a sentence plays on, it keeps its parent from taking the touches that
 * would scroll the pages.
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(!canScroll);
        return super.dispatchTouchEvent(ev);
    }
}
