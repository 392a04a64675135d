/*
 * Module listener added by BlankSelectTool; onCancel closes any open blank-area bar through
 * dismissSelection.
 */
package app.textselect;

import app.res.drawable.ExtensionsManager;

class CancelSelectListener implements ExtensionsManager.ModuleListener {
    final BlankSelectTool owner;

    CancelSelectListener(BlankSelectTool owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.dismissSelection();
    }
}
