/*
 * Finishes adding a reply once the document reports the result. On success it builds a list row
 * for the new annotation under the replied-to row, fills in its fields, inserts it into the
 * adapter and refreshes the list. It carries the page, the generated id and the reply text from
 * PageInputCallback.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

class PageAddCallback implements AnnotEditEvent.Callback {
    final PageInputCallback outer;
    final int pageIndex;
    final PDFPage page;
    final String text;
    final String label;

    PageAddCallback(PageInputCallback outer, int pageIndex, PDFPage page, String text, String label) {
        this.outer = outer;
        this.pageIndex = pageIndex;
        this.page = page;
        this.text = text;
        this.label = label;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        if (!success) {
            // On failure no row is added and the list stays as it was.
            return;
        }
        // Runs only when the add succeeded. The new item's parent is the replied-to annotation;
        // its own annotation is looked up by the generated id.
        NoteHelper.NoteList.NoteItem noteItem = this.outer.owner.adapter.noteList.new NoteItem(this.pageIndex, AnnotHelper.findAnnot(this.page, this.text), this.outer.owner.item.annot);
        // If the lookup by id found nothing, the author is left null instead of casting a missing
        // annotation.
        noteItem.setAuthor(noteItem.annot == null ? null : ((Markup) noteItem.annot).x());
        // The row's date is the current time rather than a value read from the annotation. The
        // same text is also written to the parent row's subject.
        String date = AnnotValues.dateText(AnnotValues.now());
        noteItem.setDate(date);
        this.outer.owner.item.setSubject(date);
        noteItem.setTitle(this.label);
        noteItem.setType(1);
        noteItem.setVisible(true);
        noteItem.setEnabled(true);
        noteItem.setReadOnly(true);
        noteItem.setLocked(true);
        noteItem.setSelectable(false);
        this.outer.owner.adapter.noteList.adapter.addItem(noteItem);
        // The default item is reapplied after the insert, then editing and selection are cleared
        // before the single refresh.
        this.outer.owner.adapter.noteList.adapter.setDefaultItem(this.outer.owner.adapter.noteList.defaultItem);
        this.outer.owner.item.setEditing(false);
        this.outer.owner.adapter.noteList.selectedItems.clear();
        this.outer.owner.adapter.noteList.adapter.notifyDataSetChanged();
    }
}
