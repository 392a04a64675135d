package com.reactnativenavigation.c.a;

/**
 * Stand-in for react-native-navigation's touch interception option (scrambled name, not served):
 * f() = whether touches outside the content are consumed.
 */
public interface a_2 {
    boolean f();
}
