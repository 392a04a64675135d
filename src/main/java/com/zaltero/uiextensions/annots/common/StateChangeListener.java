/*
 * Unchecks the toolbar's checked button when the extensions manager is in state 4 with no
 * annotation selected.
 */
package com.zaltero.uiextensions.annots.common;

import app.res.drawable.ExtensionsManager;

class StateChangeListener implements app.module.StateChangeListener {
    final AnnotToolbar owner;

    StateChangeListener(AnnotToolbar owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        // The callback's own arguments are ignored; the state is read back from the manager at the
        // time of the call.
        if (4 == ((ExtensionsManager) this.owner.pdfViewCtrl.getUIExtensionsManager()).getState() && ((ExtensionsManager) this.owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() == null && this.owner.checkedItem != null) {
            this.owner.checkedItem.setChecked(false);
            this.owner.checkedItem = null;
        }

    }
}
