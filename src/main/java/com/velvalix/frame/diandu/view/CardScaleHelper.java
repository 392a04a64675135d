/*
 * Tracks which card of a RecyclerView is current from the accumulated horizontal scroll and scales
 * cards to match. attachToRecyclerView wires up a CardScrollListener and a CardSnapHelper and
 * posts a CardInitRunnable. Scroll deltas add to scrolledOffset. updateCurrentPosition turns that
 * offset into a page index once a full itemSpacing is crossed and posts it on EventBus.
 * updateItemScales then sets the vertical scale of the current card and its two neighbours.
 * itemSpacing stays 0 until the posted runnable has run.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import app.net.holder.PageState;

public class CardScaleHelper {
    /**
     * At 1.0 every card keeps full height. A smaller value shrinks the neighbours while the
     * current card is centred.
     */
    private float minScale = 1.0f;
    RecyclerView recyclerView;
    int currentPosition;
    int scrolledOffset;
    int itemWidth;
    int itemSpacing;
    int recyclerWidth;

    int startPadding = 15;
    int endPadding = 15;

    Context context;

    CardSnapHelper cardSnapHelper = new CardSnapHelper();

    /**
     * Scroll offset at which card i is current, assuming equal spacing. The scroll listener
     * compares against the last card's value to detect the end of the list.
     */
    final int getOffsetForPosition(int i) {
        return this.itemSpacing * i;
    }

    private void postLayoutAdjust() {
        this.recyclerView.post(new CardInitRunnable(this));
    }


    /**
     * Does nothing until itemSpacing is known. The page changes only after the offset has moved a
     * full spacing away from the current card, and integer division then picks the page. Example:
     * with spacing 900 and current page 0, an offset of 950 gives page 1, while 899 keeps page 0.
     */
    final void updateCurrentPosition() {
        int i = this.itemSpacing;
        if (i <= 0) {
            return;
        }
        boolean z = Math.abs(this.scrolledOffset - (this.currentPosition * i)) >= this.itemSpacing;
        if (z) {
            int i2 = this.currentPosition;
            this.currentPosition = this.scrolledOffset / this.itemSpacing;
            // Each change is posted on EventBus as a PageState that holds the new page.
            PageState pageState = new PageState();
            pageState.setPage(currentPosition);
            EventBus.getDefault().post(pageState);
        }
    }

    /**
     * f2 is the fraction of a spacing scrolled away from the current card, floored at 0.0001. As
     * it rises, the current card shrinks from 1 toward minScale and both neighbours grow from
     * minScale toward 1. With minScale 1.0, every scale is 1. findViewByPosition returns null for
     * views that are not laid out, and those are skipped.
     */
    final void updateItemScales() {
        float itemWidth = Math.abs(this.scrolledOffset - (this.currentPosition * this.itemSpacing));
        float f = this.itemSpacing;
        View view = null;
        float f2 = (float) Math.max((((double) (itemWidth * 1.0f)) / ((double) f)), 1.0E-4d);
        int i2 = this.currentPosition;
        View c2 = i2 > 0 ? this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition - 1) : null;
        View c3 = this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition);
        if (this.currentPosition < this.recyclerView.getAdapter().getItemCount() - 1) {
            view = this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition + 1);
        }
        if (c2 != null) {
            c2.setScaleY((1.0f - this.minScale) * f2 + this.minScale);
        }
        if (c3 != null) {
            c3.setScaleY((this.minScale - 1.0f) * f2 + 1.0f);
        }
        if (view != null) {
            view.setScaleY((1.0f - this.minScale) * f2 + this.minScale);
        }
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * The context must be set before the runnable runs. The runnable is posted, not run inline, so
     * it executes after layout, when getWidth() no longer returns 0.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        recyclerView.addOnScrollListener(new CardScrollListener(this, recyclerView));
        this.postLayoutAdjust();
        this.cardSnapHelper.attachToRecyclerView(recyclerView);
    }
}
