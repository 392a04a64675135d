/*
 * Moves the popup to the new scroll offsets, but only when the popup exists, is showing, has this
 * popover as its host, and the position actually changed.
 */
package norratra;

import android.view.View;

import app.module.ScrollCallback;

class ScrollListener implements ScrollCallback {
    final PopoverWindow popover;

    ScrollListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onScrollChanged(View oldView, int l, int t, int oldl, int oldt) {
        if (this.popover.popup != null && this.popover.popup.isShowing() && this.popover.popup.getHost() == this.popover && (oldl != l || oldt != t)) {
        	this.popover.popup.update(l, t);
        }
    }
}
