/*
 * Handles the result of a queued note removal; a failed removal leaves the lists untouched.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.dialog.DialogManager;

/**
 * Same cleanup as the plain removal callback.
 */
class RemoveAnnotRefreshCallback implements AnnotEditEvent.Callback {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    RemoveAnnotRefreshCallback(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) {
            if (item.getAnnot() != null) {
                // Release comes first and is skipped when the item no longer holds an annotation.
                item.release();
            }
            adapter.items.remove(item);
            if (item.getParent() != null) {
                item.getParent().removeChild(item);
            }
            // The selection is cleaned as well, so no removed item stays selected.
            adapter.noteList.selectedItems.remove(item);

            adapter.setDefaultItem(adapter.noteList.defaultItem);

            adapter.notifyDataSetChanged();
            // Removing the list's default item closes the note-list dialog instead of keeping it
            // open.
            if (item.equals(adapter.noteList.defaultItem)) {
                DialogManager.getInstance().dismissDialog(adapter.noteList);
            }
        }
    }
}
