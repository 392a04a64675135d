/*
 * On a module cancel event, hides the popover's menu view if it exists and is visible (0 is
 * View.VISIBLE, 8 is View.GONE).
 */
package norratra;

import app.res.drawable.ExtensionsManager;

class DismissBarListener implements ExtensionsManager.ModuleListener {
    final PopoverWindow popover;

    DismissBarListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onCancel() {
        if (popover.menuView != null && popover.menuView.getVisibility() == 0) {
            popover.menuView.setVisibility(8);
        }
    }
}
