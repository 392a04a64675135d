/*
 * Runs after a note edit is stored: it copies the annotation's current values into the list row
 * and refreshes the adapter. An unsuccessful result leaves the row untouched.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

class ReplyCallback implements AnnotEditEvent.Callback {
    final AnnotEditCallback outer;
    final Annot annot;

    ReplyCallback(AnnotEditCallback outer, Annot annot) {
        this.outer = outer;
        this.annot = annot;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        if (success) {
            try {
                // The fields are set in order, so if a read throws, the fields already set keep
                // their new values and the list is not refreshed.
                this.outer.owner.item.setAuthor(((Markup) this.annot).x());
                this.outer.owner.item.setDate(AnnotValues.dateText(this.annot.h()));
                this.outer.owner.item.setSubject(AnnotValues.dateText(this.annot.h()));
                this.outer.owner.item.setTitle(this.annot.d());
                this.outer.owner.adapter.noteList.adapter.notifyDataSetChanged();
            } catch (PDFException e) {
                e.printStackTrace();
            }

        }
    }
}
