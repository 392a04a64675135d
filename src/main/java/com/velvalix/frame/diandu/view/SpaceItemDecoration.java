/*
 * Gives every RecyclerView item the same insets: the constructor value on left and right and a
 * fixed 5 on top and bottom. The constructor value is used as given, with no dp conversion.
 */
package com.velvalix.frame.diandu.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int dp) {
        this.space = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = 5;
        outRect.top = 5;

    }
}
