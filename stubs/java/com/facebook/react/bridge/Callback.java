package com.facebook.react.bridge;

/**
 * Stand-in for React Native's bridge callback (not served).
 */
public interface Callback {
    void invoke(Object... args);
}
