/*
 * Runs when a queued note removal finishes; on failure it changes nothing.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.dialog.DialogManager;

/**
 * After a successful removal, drops the item from every list that holds it, then shows the list
 * again.
 */
class RemoveAnnotCallback implements AnnotEditEvent.Callback {
    final NoteHelper.NoteList.NoteAdapter adapter;
    final NoteHelper.NoteList.NoteItem item;

    RemoveAnnotCallback(NoteHelper.NoteList.NoteAdapter adapter, NoteHelper.NoteList.NoteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) {
            if (item.getAnnot() != null) {
                // The item is released first, and only while it still holds an annotation, before
                // it leaves the adapter, its parent and the selection.
                item.release();
            }
            adapter.items.remove(item);
            if (item.getParent() != null) {
                item.getParent().removeChild(item);
            }
            // Dropping it from the selection keeps later actions on selected items away from a
            // removed entry.
            adapter.noteList.selectedItems.remove(item);

            adapter.setDefaultItem(adapter.noteList.defaultItem);

            adapter.notifyDataSetChanged();
            // When the removed item is the list's own default item, the note-list dialog is
            // dismissed.
            if (item.equals(adapter.noteList.defaultItem)) {
                DialogManager.getInstance().dismissDialog(adapter.noteList);
            }
        }
    }
}
