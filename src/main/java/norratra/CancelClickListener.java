/*
 * Cancel button handler for the confirmation dialog built by RedactMenuItemListener; it only
 * dismisses the popover's current confirmDialog.
 */
package norratra;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RedactMenuItemListener menuListener;

    CancelClickListener(RedactMenuItemListener redactMenuItemListener) {
        this.menuListener = redactMenuItemListener;
    }

    @Override
    public void onClick(View v) {
    	this.menuListener.popover.confirmDialog.dismiss();
    }
}
