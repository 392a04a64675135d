/*
 * Closes BlankSelectTool's open bar when the host reports a change to a non-null tool; a change to
 * no tool leaves the bar open. BlankSelectTool adds this in its constructor and removes it in
 * release().
 */
package app.textselect;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

class SelectionChangeListener implements ExtensionsManager.ToolChangeListener {
    final BlankSelectTool owner;

    SelectionChangeListener(BlankSelectTool owner) {
        this.owner = owner;
    }

    @Override
    public void onToolChanged(ViewerTouchListener oldTool, ViewerTouchListener newTool) {
        if (newTool != null && owner.selecting) {
            owner.propertyBar.dismiss();
            owner.selecting = false;
        }
    }
}
