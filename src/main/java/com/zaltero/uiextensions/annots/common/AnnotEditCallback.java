/*
 * Saves text typed in the note dialog back to the row's annotation and supplies the row's current
 * text so that unchanged input can be skipped. A ReplyCallback refreshes the row once the change
 * is stored.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotEditCallback implements NoteHelper.TextInputCallback {
    final EditClickListener owner;

    AnnotEditCallback(EditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTextInput(String content) {
        Annot annot = this.owner.item.annot;
        // With no annotation behind the row there is nothing to modify, so the input is dropped.
        if (annot == null) {
            return;
        }

        ((ExtensionsManager) this.owner.adapter.noteList.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().modifyAnnot(this.owner.item.annot, new NoteHelper.AnnotContent(this.owner.item.annot, content), true, new ReplyCallback(this, annot));
    }

    @Override
    public String getContent() {
        return (String) this.owner.item.getContent();
    }
}
