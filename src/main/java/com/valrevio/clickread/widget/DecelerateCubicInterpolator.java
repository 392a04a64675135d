/*
 * Cubic ease-out, f(t) = (t − 1)³ + 1, maps 0 to 0 and 1 to 1, changing fast at the start and
 * slowly near the end.
 */
package com.valrevio.clickread.widget;

import android.view.animation.Interpolator;

class DecelerateCubicInterpolator implements Interpolator {

    final OutlineContainer container;

    DecelerateCubicInterpolator(OutlineContainer container) {
        this.container = container;
    }

    @Override
    public float getInterpolation(float t) {
        // For t = 0.5: the shift gives −0.5, its cube is −0.125, plus 1 gives 0.875.
        t -= 1.0f;
        return t * t * t + 1.0f;
    }
}
