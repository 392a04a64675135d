/*
 * LinearSnapHelper whose snapping can be switched off through the public snapDisabled flag, which
 * CardScrollListener sets. While the flag is set, the snap distance is reported as zero on both
 * axes, so no snap scroll happens.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSnapHelper extends LinearSnapHelper {

    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (snapDisabled) {
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
