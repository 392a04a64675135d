package com.facebook.react.uimanager.layoutanimation;

import android.view.animation.Animation;

/**
 * Stand-in for React Native's update animation listener (not served): the view's animation is
 * tracked while it runs.
 */
class UpdateListener implements Animation.AnimationListener {
    final LayoutAnimationController controller;
    final int id;

    UpdateListener(LayoutAnimationController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.animatingViews.put(id, (AnimatedLayout) animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.animatingViews.remove(id);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
