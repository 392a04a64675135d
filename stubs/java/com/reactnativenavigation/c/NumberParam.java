package com.reactnativenavigation.c;

/**
 * Stand-in for react-native-navigation's number option: c() = its value (null when unset).
 */
public class NumberParam {
    Integer value;

    public Integer c() {
        return value;
    }
}
