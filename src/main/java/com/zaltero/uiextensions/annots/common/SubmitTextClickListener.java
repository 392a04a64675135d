/*
 * Submits the note dialog: it hides the keyboard, closes the dialog, then passes the trimmed text
 * to the callback only if the text differs from the callback's current content.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class SubmitTextClickListener implements View.OnClickListener {
    final NoteHelper.NoteDialog dialog;

    SubmitTextClickListener(NoteHelper.NoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UiHelper.hideKeyboardOf(this.dialog.editText);
        this.dialog.dismiss();
        if (this.dialog.callback != null && this.dialog.editText.getText() != null) {
            String content = this.dialog.editText.getText().toString().trim();
            // For example, "  hi " against existing content "hi" trims to "hi" and is not sent.
            if (!content.equals(this.dialog.callback.getContent())) {
                this.dialog.callback.onTextInput(content);
            }

        }
    }
}
