/*
 * Lays out RecyclerView cards through padding, margins and width, with all sizes converted by
 * DisplayUtil.dpToPx. applyCardItemLayout pads each item on the left and right. It gives only the
 * first item a wider left margin and only the last item a wider right margin. setItemWidth sets an
 * item's width to the list's current width less twice the summed margin and padding.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;

public class CardAdapterHelper {

    private int cardPadding = 15;
    private int cardMargin = 15;

    public void applyCardItemLayout(View view, int position, int itemCount) {
        // 左右设置内边距
        int padding = dpToPx(cardPadding, view.getContext());
        int start_margin = dpToPx(cardPadding, view.getContext());
        int end_margin = dpToPx(cardPadding, view.getContext());
        view.setPadding(padding, 0, padding, 0);

        // 底部设置下边距
        int bottomMargin = 0;

        // The first item gets padding plus margin, 15 dp + 15 dp = 30 dp converted to px. Any
        // other item gets 10, a raw pixel value with no dp conversion.
        if (position == 0) {
            start_margin += +dpToPx(cardMargin, view.getContext());
        }else {
            start_margin=10;
        }

        // The last item is handled the same way. A single-item list matches both the position-0
        // and last-item branches, so it gets the wide margin on both sides.
        if (position == itemCount - 1) {
            end_margin += +dpToPx(cardMargin, view.getContext());
        }else {
            end_margin = 10;
        }

        int topMarrgin=dpToPx(cardPadding, view.getContext());
        Logger2.warn("CardAdapterHelper","onBindViewHolder: position=="+position);
        applyMargins(view, start_margin, 0, end_margin, bottomMargin);
    }

    /**
     * Writes the params only when some margin differs, because setLayoutParams requests a new
     * layout. The cast throws ClassCastException if the parent's params are not
     * MarginLayoutParams.
     */
    private void applyMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams.leftMargin != leftMargin || layoutParams.topMargin != topMargin
                || layoutParams.rightMargin != rightMargin || layoutParams.bottomMargin != bottomMargin) {
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Example: a 1080 px list on a density-3 screen gives 1080 - (15 + 15) * 2 dp = 1080 - 180 =
     * 900 px. The list width is read at call time.
     */
    public void setItemWidth(ViewGroup rclv_page_layout, View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams3.width = rclv_page_layout.getWidth() - dpToPx((cardMargin + cardPadding) * 2, itemView.getContext());
        itemView.setLayoutParams(layoutParams3);
    }

    private static int dpToPx(int dp, Context context) {
        return DisplayUtil.dpToPx(context, dp);
    }
}
