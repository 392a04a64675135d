/*
 * Handles the reply action on a note row: it hides the action strip, unchecks the row and opens
 * the note dialog in reply mode, always editable. The typed text goes to PageInputCallback, which
 * creates the reply annotation.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;
import android.widget.LinearLayout;

import com.zaltero.uiextensions.utils.UiHelper;

class ItemActionClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    ItemActionClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!UiHelper.isDoubleClick()) {
            ((LinearLayout) view.getParent()).setVisibility(View.GONE);
            // The position comes from the button's Integer tag and indexes the adapter's checked
            // list.
            int position = (Integer) view.getTag();
            this.adapter.checked.set(position, false);
            NoteHelper.show(this.adapter.noteList.pdfViewCtrl, this.adapter.noteList.targetAnnot, true, NoteHelper.MODE_REPLY, new PageInputCallback(this));
        }
    }
}
