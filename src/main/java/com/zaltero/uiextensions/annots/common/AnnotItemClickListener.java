/*
 * Handles a tap on a note-list item: a set flag in the adapter's checked list absorbs the tap,
 * otherwise the note editor opens for the list's target annotation, editable only when canEdit
 * allows.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class AnnotItemClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    AnnotItemClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (UiHelper.isDoubleClick())
            return;

        boolean checked = false;
        int id = 0;
        // Only the first set flag is cleared and nothing opens, e.g. flags [false, true, true]
        // become [false, false, true].
        for (int i = 0; i < adapter.checked.size(); i++) {
            if (adapter.checked.get(i)) {
                id = i;
                checked = true;
                break;
            }
        }
        if (checked) {
            adapter.checked.set(id, false);
            adapter.noteList.adapter.notifyDataSetChanged();
            return;
        }

        boolean editable = adapter.noteList.canEdit(item);
        NoteHelper.show(adapter.noteList.pdfViewCtrl, adapter.noteList.targetAnnot, editable, NoteHelper.MODE_DEFAULT, new AnnotContentListener(this));
    }
}
