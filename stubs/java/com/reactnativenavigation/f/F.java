package com.reactnativenavigation.f;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for react-native-navigation's React view (scrambled name, not served): e() = the view,
 * a(event) = hands a touch to it.
 */
public interface F {
    View e();

    void a(MotionEvent event);
}
