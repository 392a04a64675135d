package com.facebook.react.uimanager.layoutanimation;

/**
 * Stand-in for React Native's layout animation types (not served): the keys of a configuration.
 */
enum AnimationType {
    CREATE, UPDATE, DELETE;

    static String toString(AnimationType type) {
        return type.name().toLowerCase();
    }
}
