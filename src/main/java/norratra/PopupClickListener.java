/*
 * Click handler that closes the popover's popup if it is showing and otherwise does nothing.
 */
package norratra;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final PopoverWindow popover;

    PopupClickListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onClick(View v) {
        if (popover.popup.isShowing()) {
            popover.popup.dismiss();
        }
    }
}
