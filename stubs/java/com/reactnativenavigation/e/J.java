package com.reactnativenavigation.e;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for react-native-navigation's view utils (scrambled name, not served): a(view) = the
 * background colour, a(view, view) = same size, c(view) = location in the window.
 */
public class J {
    public static int a(View view) {
        Drawable background = view.getBackground();
        return background instanceof com.facebook.react.views.view.e_2 ? ((com.facebook.react.views.view.e_2) background).a() : 0;
    }

    public static boolean a(View a, View b) {
        return a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight();
    }

    public static Point c(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }
}
