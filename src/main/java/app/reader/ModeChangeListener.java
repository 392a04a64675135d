/*
 * Reacts to extensions-manager state changes into and out of state 3.
 */
package app.reader;

import app.res.drawable.ExtensionsManager;
import app.module.StateChangeListener;
import app.module.tool.ToolManager;

class ModeChangeListener implements StateChangeListener {
    final SearchModule owner;

    ModeChangeListener(SearchModule owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int newMode, int oldMode) {
        // Entering 3 saves the main frame's auto-hide setting in searchActive, turns auto-hide
        // off, dismisses the menu and hides the toolbars. Leaving 3 cancels the search panel and
        // restores the saved setting. Changes between other states do nothing.
        if (newMode == 3 && oldMode != 3) {
            ExtensionsManager am = (ExtensionsManager) owner.uiExtensionsManager;
            owner.searchActive = ((ToolManager) am.getMainFrame()).isAutoHideEnabled();
            ((ToolManager) am.getMainFrame()).setAutoHideEnabled(false);
            am.triggerDismissMenu();
            am.getMainFrame().hideToolbars();
        } else if (oldMode == 3 && newMode != 3) {
            owner.searchManager.cancel();
            ((ToolManager) ((ExtensionsManager) owner.uiExtensionsManager).getMainFrame()).setAutoHideEnabled(owner.searchActive);
        }
    }
}
