/*
 * Touch handler that closes the popover's menu and consumes the touch when the menu is visible;
 * otherwise the touch passes through. menuView must be non-null here.
 */
package norratra;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final PopoverWindow popover;

    DismissTouchListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.popover.menuView.getVisibility() == 0) {
        	this.popover.menuView.setVisibility(8);
            return true;
        }
        return false;
    }
}
