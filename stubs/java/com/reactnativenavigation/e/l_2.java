package com.reactnativenavigation.e;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for react-native-navigation's colour utils (scrambled name, not served): a(color) =
 * the colour in LAB.
 */
public class l_2 {
    public static double[] a(int color) {
        double[] lab = new double[3];
        ColorUtils.colorToLAB(color, lab);
        return lab;
    }
}
