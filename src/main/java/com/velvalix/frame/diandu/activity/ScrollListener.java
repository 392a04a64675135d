/*
 * Tells the activity the list scrolled on every onScrolled call, always passing true whatever the
 * dx and dy values.
 */
package com.velvalix.frame.diandu.activity;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final PRViewActivity activity;

    ScrollListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.activity.onListScrolled(true);
    }
}
