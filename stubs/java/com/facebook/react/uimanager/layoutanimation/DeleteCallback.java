package com.facebook.react.uimanager.layoutanimation;

/**
 * Stand-in for React Native's delete animation callback (not served).
 */
public interface DeleteCallback {
    void onFinished();
}
