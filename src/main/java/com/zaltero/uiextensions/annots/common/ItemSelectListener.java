/*
 * Shows a popover holding a toolbar button's group of alternative tools when that button is
 * long-pressed. The button's index in the owner's items list picks the matching bar in groupBars,
 * and the button and its bar are recorded as the anchor. The popover and its container are built
 * once and reused, with the container's content swapped on each press.
 */
package com.zaltero.uiextensions.annots.common;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.bar.ToolItem;

import com.zaltero.uiextensions.utils.AppDisplay;

class ItemSelectListener implements ToolItem.SubItemListener {
    final AnnotToolbar owner;

    ItemSelectListener(AnnotToolbar owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(ToolItem item, View view) {
        boolean handled = false;
        int tag = (Integer) item.getContentView().getTag();
        // Buttons tagged 0 have no group, so the press is reported as not handled.
        if (tag != 0) {
            int index = this.owner.items.indexOf(item);
            if (index >= 0) {
                this.owner.anchorBar = this.owner.groupBars.get(index);
                this.owner.anchorItem = item;
                // The press counts as handled once the button is found, even when its slot in
                // groupBars is null and no popover appears.
                handled = true;
                if (this.owner.anchorBar != null) {
                    // The popover is created on the first long-press; later presses reuse the same
                    // popover and layout.
                    if (this.owner.popover == null) {
                        this.owner.contentLayout = new RelativeLayout(this.owner.context.getApplicationContext());
                        Activity activity = ((ExtensionsManager) this.owner.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
                        this.owner.popover = PopoverWindow.create((FragmentActivity) activity, this.owner.contentLayout, true, true);
                    }

                    // Clearing the container first leaves only the current group's bar in the
                    // popover.
                    this.owner.contentLayout.removeAllViews();
                    this.owner.contentLayout.addView(this.owner.anchorBar.getContentView());
                    Point size = this.owner.anchorBar.getSize();
                    Rect rect = new Rect();
                    item.getContentView().getGlobalVisibleRect(rect);
                    int arrowPosition = this.owner.getArrowPosition();

                    // The popover's width is the bar's measured width plus 32, its height is
                    // iconSize converted from dp, and it is placed against the pressed button's
                    // on-screen rectangle. 12dp in pixels is passed as the last argument.
                    this.owner.popover.show(((ExtensionsManager) this.owner.pdfViewCtrl.getUIExtensionsManager()).getRootView(), rect, size.x + 32, AppDisplay.of(this.owner.context).dpToPx(this.owner.iconSize), arrowPosition, AppDisplay.of(this.owner.context).dpToPx(12.0F));

                }
            }
        }

        return handled;
    }
}
