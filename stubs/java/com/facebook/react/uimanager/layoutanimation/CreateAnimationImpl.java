package com.facebook.react.uimanager.layoutanimation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Stand-in for React Native's create animation (not served): a new view fades in.
 */
class CreateAnimationImpl extends LayoutAnimationBase {
    @Override
    Animation create(View view, int x, int y, int width, int height) {
        return new AlphaAnimation(0f, 1f);
    }
}
