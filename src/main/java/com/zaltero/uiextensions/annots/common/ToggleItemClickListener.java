/*
 * Flips a note row's checked flag, reapplies the list's default item to the adapter and redraws
 * the list so the row shows its new state.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

class ToggleItemClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    ToggleItemClickListener(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.item.setChecked(!this.item.isChecked());
        this.adapter.setDefaultItem(this.adapter.noteList.defaultItem);
        this.adapter.notifyDataSetChanged();
    }
}
