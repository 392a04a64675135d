/*
 * Click handler that shows the popover's menu view by setting it visible (0 is View.VISIBLE).
 */
package norratra;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final PopoverWindow popover;

    ShowPanelClickListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onClick(View v) {
        popover.menuView.setVisibility(0);
    }
}
