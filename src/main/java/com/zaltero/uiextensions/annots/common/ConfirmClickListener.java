/*
 * Closes the note dialog through DialogManager, first hiding the soft keyboard when the document
 * manager reports an edit in progress.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;
import app.dialog.DialogManager;

class ConfirmClickListener implements View.OnClickListener {
    final NoteHelper.NoteDialog dialog;

    ConfirmClickListener(NoteHelper.NoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before dismissal, while the edit text still exists; outside
        // editing the dialog is simply closed.
        if (((ExtensionsManager) this.dialog.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().isEditing()) {
            UiHelper.hideKeyboardOf(this.dialog.editText);
        }

        DialogManager.getInstance().dismissDialog(this.dialog);
    }
}
