package com.facebook.react.uimanager.layoutanimation;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in for React Native's layout animation of one type (not served): configured with a
 * duration, it makes the animation of a view moving to its new layout; unconfigured, none.
 */
abstract class LayoutAnimationBase {
    private int duration = -1;

    void initialize(ReadableMap data, int globalDuration) {
        duration = data.hasKey("duration") ? data.getInt("duration") : globalDuration;
    }

    void reset() {
        duration = -1;
    }

    Animation animate(View view, int x, int y, int width, int height) {
        if (duration < 0) {
            return null;
        }
        Animation animation = create(view, x, y, width, height);
        animation.setDuration(duration);
        return animation;
    }

    abstract Animation create(View view, int x, int y, int width, int height);
}
