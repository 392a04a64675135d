package com.facebook.react.uimanager.layoutanimation;

/**
 * Stand-in for React Native's animation that lays its view out itself (not served).
 */
interface AnimatedLayout {
    void updateLayout(int x, int y, int width, int height);
}
