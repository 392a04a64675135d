package com.reactnativenavigation.views.element.a;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Stand-in for react-native-navigation's rect evaluator (scrambled name, not served).
 */
public class b_2 implements TypeEvaluator<Rect> {
    @Override
    public Rect evaluate(float fraction, Rect start, Rect end) {
        return new Rect(start.left + (int) ((end.left - start.left) * fraction), start.top + (int) ((end.top - start.top) * fraction),
                start.right + (int) ((end.right - start.right) * fraction), start.bottom + (int) ((end.bottom - start.bottom) * fraction));
    }
}
