/*
 * Runs one frame of a 500 ms fade on the container. It derives alpha from time elapsed since
 * startTime and redraws, then reposts container.updater after 16 ms. Once time runs out it sets
 * alpha to 0 and stops.
 */
package com.valrevio.clickread.widget;

import android.view.animation.AnimationUtils;

class OutlineAnimationRunner implements Runnable {
    final OutlineContainer container;

    OutlineAnimationRunner(OutlineContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        long totalTime = currentTime - container.startTime;
        if (totalTime >= 500L) {
            container.alpha = 0f;
            container.invalidate();
            container.stop();
        } else {
            // At 250 ms the input is 0.5 and alpha 0.875; at 0 ms alpha is 1.
            container.alpha = container.interpolator.getInterpolation(1.0F - totalTime / 500.0F);
            container.invalidate();
            container.postDelayed(container.updater, 16);
        }
    }
}
