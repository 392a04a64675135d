/*
 * A bar whose content view is used as a LinearLayout. Size setters write its layout params, which
 * are created on first use. addItem() spaces items by giving each one after the first a left
 * margin of the interval. getSize() measures the bar against the set width and height. The
 * interval applies only to items added after setItemInterval(), so it must be set first.
 */
package com.zaltero.uiextensions.controls.toolbar.impl;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * A bar of tool items with its own size, background and the space between its items.
 */
public class ToolBar extends BaseBar {
    private int interval;

    public ToolBar(Context context) {
        super(context);
    }

    /**
     * Creates wrap-content params (-2, -2) when the view has none, so that setWidth and setHeight
     * never write to null.
     */
    private ViewGroup.LayoutParams size() {
        if (getContentView().getLayoutParams() == null)
            getContentView().setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        return getContentView().getLayoutParams();
    }

    public void setWidth(int width) {
        size().width = width;
    }

    public void setHeight(int height) {
        size().height = height;
    }

    /**
     * orientation 0 horizontal, 1 vertical.
     */
    public void setOrientation(int orientation, int width, int height) {
        ((LinearLayout) getContentView()).setOrientation(orientation);
        // This only changes the layout params; refresh() asks for the new layout.
        setWidth(width);
        setHeight(height);
    }

    public void setBackgroundResource(int resId) {
        getContentView().setBackgroundResource(resId);
    }

    public void setItemInterval(int interval) {
        this.interval = interval;
    }

    /**
     * The space before the first item and after the last.
     */
    public void setItemMargins(int start, int end) {
        // Padding goes only on the start and end sides, with top and bottom set to 0, so the first
        // and last items get space outside them rather than a margin.
        getContentView().setPadding(start, 0, end, 0);
    }

    @Override
    public void addItem(ToolItem item, ItemPosition position) {
        super.addItem(item, position);
        View view = item.getContentView();
        // An index above 0 means the item is not first. The first item gets no interval, and the
        // space before it comes from setItemMargins().
        if (((ViewGroup) view.getParent()).indexOfChild(view) > 0)
            ((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin = interval;
    }

    public void refresh() {
        getContentView().requestLayout();
        getContentView().invalidate();
    }

    /**
     * The bar's size in pixels: its set width and height, or what its items take.
     */
    public Point getSize() {
        View view = getContentView();
        // measure() sets measured sizes without placing the view, so the bar can be sized before
        // it is shown.
        view.measure(spec(size().width), spec(size().height));
        return new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * A size of 0 or more is exact; for example 120 gives EXACTLY 120. A negative size, such as -2
     * for wrap content, gives UNSPECIFIED 0, so the bar takes whatever its items need.
     */
    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
