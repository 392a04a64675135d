/*
 * When the search panel closes, restores the main frame's auto-hide setting from searchActive,
 * sets the manager state to 1 and shows the toolbars.
 */
package app.reader;

import app.module.tool.ToolManager;

class SearchCloseCallback implements SearchPanel.CloseListener {
    final SearchButtonClick owner;

    SearchCloseCallback(SearchButtonClick owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        ((ToolManager) owner.uiExtensionsManager.getMainFrame()).setAutoHideEnabled(owner.owner.searchActive);
        owner.uiExtensionsManager.setState(1);
        owner.uiExtensionsManager.getMainFrame().showToolbars();
    }
}
