package com.zaltero.uiextensions.annots.common;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

/**
 * A popover over the reader that points at an anchor: the toolbar shows a group's tools in it.
 */
public class PopoverWindow {
    private PopupWindow popup;

    private PopoverWindow(FragmentActivity activity, View contentView, boolean focusable, boolean outsideTouchable) {
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popup.setOutsideTouchable(outsideTouchable);
    }

    public static PopoverWindow create(FragmentActivity activity, View contentView, boolean focusable, boolean outsideTouchable) {
        return new PopoverWindow(activity, contentView, focusable, outsideTouchable);
    }

    /**
     * Shows the popover (width x height) at the anchor rect, or moves it there when it shows.
     * arrowPosition 4: the arrow is under the popover, so it stands above the anchor, arrowOffset
     * higher.
     */
    public void show(ViewGroup parent, Rect anchor, int width, int height, int arrowPosition, int arrowOffset) {
        int x = anchor.centerX() - width / 2;
        int y = anchor.top - height - arrowOffset;
        if (popup.isShowing()) {
            popup.update(x, y, width, height);
        } else {
            popup.setWidth(width);
            popup.setHeight(height);
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
