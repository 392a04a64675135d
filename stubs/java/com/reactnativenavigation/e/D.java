package com.reactnativenavigation.e;

import android.widget.TextView;

/**
 * Stand-in for react-native-navigation's text utils (scrambled name, not served): a(view) = the
 * text colour.
 */
public class D {
    public static int a(TextView view) {
        return view.getCurrentTextColor();
    }
}
