/*
 * Passes a single scroll change to the floating page view after the owner sets pendingScroll.
 */
package app.reader.ui;

import android.view.View;

import app.module.ScrollCallback;

class ScrollListener implements ScrollCallback {
    final PanZoomModule owner;

    ScrollListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onScrollChanged(View view, int left, int top, int old_left, int old_top) {
        if (owner.pageHolder.get() == null || !owner.pendingScroll) {
            return;
        }
        if (left == old_left && top == old_top) {
            return;
        }
        // Clearing the flag before forwarding makes later scrolls be ignored until the owner sets
        // it again. A callback with an unchanged position leaves the flag set.
        owner.pendingScroll = false;
        ((PageView) owner.pageHolder.get()).onScrollChanged(view, left, top, old_left, old_top);
    }
}
