/*
 * Interpolates two colors held as three-component double arrays by blending them in LAB color
 * space with ColorUtils.blendLAB.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<double[]> {

    /**
     * The same array is returned on every call, so a caller must copy it to keep a value past the
     * next evaluate.
     */
    private final double[] tempColor = new double[3];

    @Override
    public double[] evaluate(float fraction, double[] startValue, double[] endValue) {
        androidx.core.graphics.ColorUtils.blendLAB(startValue, endValue, fraction, tempColor);
        return tempColor;
    }
}
