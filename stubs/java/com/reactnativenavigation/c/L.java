package com.reactnativenavigation.c;

/**
 * Stand-in for react-native-navigation's shared element transition options (scrambled name, not
 * served): d = the duration.
 */
public class L {
    public NumberParam d = new NumberParam();
}
