/*
 * Feeds RecyclerView scroll events into CardScaleHelper. Each horizontal delta is added to
 * scrolledOffset before the position and scales are recomputed. The offset is therefore a running
 * sum that depends on seeing every onScrolled call.
 */
package com.velvalix.frame.diandu.view;

import androidx.recyclerview.widget.RecyclerView;

class CardScrollListener extends RecyclerView.OnScrollListener {
    final CardScaleHelper cardScale;
    final RecyclerView recyclerView;
    CardScrollListener(CardScaleHelper cardScale,RecyclerView recyclerView){
        this.cardScale = cardScale;
        this.recyclerView=recyclerView;
    }
    @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 = idle
        if (newState == 0) {
            cardScale.cardSnapHelper.snapDisabled=cardScale.scrolledOffset == 0 || cardScale.scrolledOffset== cardScale.getOffsetForPosition(this.recyclerView.getAdapter().getItemCount() - 1);
        } else {
            cardScale.cardSnapHelper.snapDisabled = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Vertical-only deltas are ignored, because only dx moves the offset.
        if (dx != 0) {
            cardScale.scrolledOffset += dx;
            cardScale.updateCurrentPosition();
            cardScale.updateItemScales();
        }
    }
}
