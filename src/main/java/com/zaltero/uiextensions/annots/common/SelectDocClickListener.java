/*
 * Makes a tapped note row the only selected item and tells the list to act on it as a document
 * selection.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

import java.util.Collections;

class SelectDocClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    SelectDocClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!UiHelper.isDoubleClick()) {
            // The selection is replaced, not extended: after clearing, the list holds just this
            // one item.
            this.adapter.noteList.selectedItems.clear();
            if (!this.adapter.noteList.selectedItems.contains(this.item)) {
                this.adapter.noteList.selectedItems.add(this.item);
            }

            // Sorting relies on NoteItem's natural ordering; with the single element added here
            // the order cannot change.
            Collections.sort(this.adapter.noteList.selectedItems);
            this.adapter.noteList.onSelectDoc();
        }
    }
}
