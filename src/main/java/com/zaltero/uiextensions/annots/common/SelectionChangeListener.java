/*
 * Keeps the annotation toolbar in step with the active tool. When the tool is cleared, the checked
 * toolbar button is unchecked and forgotten.
 */
package com.zaltero.uiextensions.annots.common;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

class SelectionChangeListener implements ExtensionsManager.ToolChangeListener {
    final AnnotToolbar owner;

    SelectionChangeListener(AnnotToolbar owner) {
        this.owner = owner;
    }

    @Override
    public void onToolChanged(ViewerTouchListener oldListener, ViewerTouchListener newListener) {
        // Switching to another non-null tool leaves the button checked.
        if (newListener == null && this.owner.checkedItem != null) {
            this.owner.checkedItem.setChecked(false);
            this.owner.checkedItem = null;
        }

    }
}
