/*
 * Keeps the evaluate screen's current sentence in step with the card list. Whenever the scroll
 * state changes, it reads the fully visible card and stores it as both the current and the last
 * position. It then moves the page indicator to that card and refreshes the page.
 */
package com.velvalix.frame.diandu.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;

class EvaluateScrollListener extends RecyclerView.OnScrollListener {
    final EvaluateActivity activity;

    EvaluateScrollListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        activity.layoutManager.findFirstVisibleItemPosition();
        activity.layoutManager.findLastVisibleItemPosition();
        Logger2.warn("EvaluateActivity", "onScrollStateChanged: ....");
        // This returns -1 (RecyclerView.NO_POSITION) when no card is fully shown, for example
        // while the list rests between two cards.
        activity.currentPosition = activity.layoutManager.findFirstCompletelyVisibleItemPosition();
        // A negative position falls back to the card helper's current card.
        if (activity.currentPosition < 0) {
            activity.currentPosition = activity.listAdapter.getCurrentPosition();
        }
        activity.lastPosition = activity.currentPosition;
        activity.indicatorAdapter.setCurrent(activity.currentPosition);
        activity.indicatorAdapter.notifyDataSetChanged();
        activity.refreshPage();
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
