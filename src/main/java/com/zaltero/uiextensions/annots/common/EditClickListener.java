/*
 * Handles the edit action on a note row: it hides the action strip, clears the row's checked flag
 * and opens the note dialog. Submitted text goes to AnnotEditCallback, which stores it on the
 * annotation.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;
import android.widget.LinearLayout;

import com.zaltero.uiextensions.utils.UiHelper;

class EditClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    EditClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!UiHelper.isDoubleClick()) {
            ((LinearLayout) view.getParent()).setVisibility(View.GONE);
            int position = (Integer) view.getTag();
            this.adapter.checked.set(position, false);
            // When canEdit returns false, the same dialog opens read-only, so no text can be
            // submitted for storage.
            boolean editable = this.adapter.noteList.canEdit(this.item);
            NoteHelper.show(this.adapter.noteList.pdfViewCtrl, this.adapter.noteList.targetAnnot, editable, NoteHelper.MODE_DEFAULT, new AnnotEditCallback(this));
        }
    }
}
