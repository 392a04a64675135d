package com.reactnativenavigation.c.a;

/**
 * Stand-in for react-native-navigation's "no interception" option (scrambled name, not served).
 */
public class i_2 implements a_2 {
    @Override
    public boolean f() {
        return false;
    }
}
