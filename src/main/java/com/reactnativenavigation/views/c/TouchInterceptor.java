/*
 * Decides, for each touch, whether it is consumed here or passed to reactNavigation.a.
 * onInterceptTouchEvent is the entry point. While the interceptor is still the starting i_2
 * instance, it never intercepts. Otherwise events other than ACTION_DOWN are passed on, and a down
 * event goes to onTouchEvent, which tests it against the first child of reactNavigation.e().
 */
package com.reactnativenavigation.views.c;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.reactnativenavigation.c.a.i_2;
import com.reactnativenavigation.f.F;

public class TouchInterceptor {
    /**
     * Starts as an i_2 instance, so onInterceptTouchEvent returns false until setInterceptor
     * installs an object of another class.
     */
    private com.reactnativenavigation.c.a.a_2 interceptor = new i_2();
    private com.reactnativenavigation.f.F reactNavigation;

    private final Rect hitRect = new Rect();

    public TouchInterceptor(F reactNavigation) {
        this.reactNavigation = reactNavigation;
    }

    /**
     * Reuses the single hitRect field rather than allocating a rect, so concurrent calls would
     * share it.
     */
    private TouchArea hitTest(MotionEvent event) {
        View firstChild = getFirstChild((ViewGroup) reactNavigation.e());
        firstChild.getHitRect(hitRect);
        return hitRect.contains((int)event.getRawX(), (int) event.getRawY()) ? TouchArea.Inside : TouchArea.Outside;
    }

    /**
     * Falls back to the group itself when it has no children, so hitTest always has a view to
     * measure.
     */
    private View getFirstChild(ViewGroup v) {
        return v.getChildCount() > 0 ? v.getChildAt(0) : v;
    }

    public void setInterceptor(com.reactnativenavigation.c.a.a_2 interceptor) {
        this.interceptor = interceptor;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.interceptor instanceof i_2) {
            return false;
        }

        // Only ACTION_DOWN is hit-tested; the later events of a gesture are passed on and never
        // intercepted here.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            reactNavigation.a(event);
            return false;
        }
        return onTouchEvent(event);
    }

    /**
     * Inside the hit rect the event is passed on and not consumed; outside it, the interceptor's
     * f() result decides.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (hitTest(event) == TouchArea.Inside) {
            reactNavigation.a(event);
            return false;
        }
        return this.interceptor.f();
    }

    private enum TouchArea {
        Outside, Inside
    }
}
