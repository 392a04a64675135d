package com.facebook.react.uimanager.layoutanimation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Stand-in for React Native's delete animation (not served): a removed view fades out.
 */
class DeleteAnimationImpl extends LayoutAnimationBase {
    @Override
    Animation create(View view, int x, int y, int width, int height) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setFillAfter(true);
        return animation;
    }
}
