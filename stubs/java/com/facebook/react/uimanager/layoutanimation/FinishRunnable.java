package com.facebook.react.uimanager.layoutanimation;

import com.facebook.react.bridge.Callback;

/**
 * Stand-in for React Native's end of a layout animation batch (not served): reports success to
 * JavaScript.
 */
class FinishRunnable implements Runnable {
    final LayoutAnimationController controller;
    final Callback callback;

    FinishRunnable(LayoutAnimationController controller, Callback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.invoke(Boolean.TRUE);
    }
}
