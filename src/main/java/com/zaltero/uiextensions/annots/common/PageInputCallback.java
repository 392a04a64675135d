/*
 * Turns text typed in reply mode into a reply annotation on the answered row's page. It hands
 * PageAddCallback the page, id and text so that the row can be added when the result arrives.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.uiextensions.utils.AnnotValues;

class PageInputCallback implements NoteHelper.TextInputCallback {
    final ItemActionClickListener owner;

    PageInputCallback(ItemActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTextInput(String content) {
        int pageIndex = this.owner.item.getPageIndex();
        // This fresh unique name becomes the new annotation's id, which PageAddCallback later uses
        // to find the annotation.
        String uniqueId = AnnotValues.newUniqueName();

        try {
            PDFPage page = this.owner.adapter.noteList.pdfViewCtrl.getDoc().a(pageIndex);
            NoteHelper.addReplyAnnot(this.owner.adapter.noteList.pdfViewCtrl, this.owner.item.annot, page, uniqueId, content, new PageAddCallback(this, pageIndex, page, uniqueId, content));
        } catch (PDFException e) {
            // If the page cannot be fetched, no reply is created and PageAddCallback never runs.
            e.printStackTrace();
        }

    }

    @Override
    public String getContent() {
        // Returning null makes any submitted text, even an empty one, count as changed, so it
        // reaches onTextInput.
        return null;
    }
}
