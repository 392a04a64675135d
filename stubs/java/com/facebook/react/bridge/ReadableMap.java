package com.facebook.react.bridge;

/**
 * Stand-in for React Native's map from JavaScript (not served), with the members called.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    int getInt(String name);

    ReadableMap getMap(String name);
}
