/*
 * After a queued note edit reports back, copies the annotation's author, date, subject and title
 * into the list item and redraws the list; a failed edit leaves the item as it was.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

class AnnotResultCallback implements AnnotEditEvent.Callback {
    final AnnotContentListener owner;
    final Annot annot;

    AnnotResultCallback(AnnotContentListener holder, Annot annot) {
        this.owner = holder;
        this.annot = annot;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) try {
            // An SDK exception from any getter skips the remaining setters and the list refresh.
            owner.holder.item.setAuthor(((Markup) annot).x());
            owner.holder.item.setDate(AnnotValues.dateText(annot.h()));
            owner.holder.item.setSubject(AnnotValues.dateText(annot.h()));
            owner.holder.item.setTitle(annot.d());
            owner.holder.adapter.noteList.adapter.notifyDataSetChanged();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }
}
