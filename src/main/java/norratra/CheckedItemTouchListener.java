/*
 * On a press, closes the first open row recorded in popover.itemStates and consumes the whole
 * gesture. touchConsumed carries that decision from the down event to the matching up or cancel,
 * which are consumed only when the down was.
 */
package norratra;

import android.view.MotionEvent;
import android.view.View;

class CheckedItemTouchListener implements View.OnTouchListener {
    final PopoverWindow popover;

    CheckedItemTouchListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions 0, 1 and 3 are MotionEvent down, up and cancel.
        switch (event.getActionMasked()) {
            case 0:
                int index = 0;
                boolean isFound = false;
                // The scan is bounded by the adapter count, so itemStates needs at least that many
                // entries.
                while (index < popover.listPanel.getAdapter().getCount()) {
                    if (popover.itemStates.get(index).booleanValue()) {
                        isFound = true;
                        break;
                    }
                    index++;
                }
                if (isFound) {
                    popover.itemStates.set(index, Boolean.valueOf(false));
                    popover.listPanel.getAdapter().notifyDataSetChanged();
                    popover.touchConsumed = true;
                    return true;
                }
                // no open item: falls through to the up/cancel handling
            case 1:
            case 3:
                if (!popover.touchConsumed) {
                    return false;
                }
                popover.touchConsumed = false;
                return true;
        }
        return false;
    }
}
