package com.facebook.react.uimanager.layoutanimation;

import android.view.animation.Animation;

/**
 * Stand-in for React Native's delete animation listener (not served): the callback runs when the
 * view has faded out.
 */
class DeleteListener implements Animation.AnimationListener {
    final LayoutAnimationController controller;
    final DeleteCallback callback;

    DeleteListener(LayoutAnimationController controller, DeleteCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.onFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
