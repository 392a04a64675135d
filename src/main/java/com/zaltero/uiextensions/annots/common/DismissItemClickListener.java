/*
 * Handles the row action that opens a note read-only. It hides the row's action strip and unchecks
 * the row. It then shows the annotation's note in default mode with a callback that only supplies
 * the current text.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;
import android.widget.LinearLayout;

import com.zaltero.uiextensions.utils.UiHelper;

class DismissItemClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    DismissItemClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!UiHelper.isDoubleClick()) {
            ((LinearLayout) view.getParent()).setVisibility(View.GONE);
            // The button's tag must hold the row position as an Integer, because it indexes the
            // adapter's checked list.
            int position = (Integer) view.getTag();
            this.adapter.checked.set(position, false);
            NoteHelper.show(this.adapter.noteList.pdfViewCtrl, this.adapter.noteList.targetAnnot, false, NoteHelper.MODE_DEFAULT, new NoteContentCallback(this));
        }
    }
}
