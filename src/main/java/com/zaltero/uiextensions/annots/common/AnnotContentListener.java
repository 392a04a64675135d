/*
 * Takes text typed into the note editor for one list item and queues it on the document manager as
 * a modification of that item's annotation, with AnnotResultCallback refreshing the item
 * afterwards.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotContentListener implements NoteHelper.TextInputCallback {
    final AnnotItemClickListener holder;

    AnnotContentListener(AnnotItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onTextInput(String contents) {
        Annot annot = holder.item.annot;
        // An item with no annotation has nothing to modify, so the typed text is dropped.
        if (annot == null)
            return;

        ((ExtensionsManager) holder.adapter.noteList.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager()
                .modifyAnnot(holder.item.annot, new NoteHelper.AnnotContent(annot, contents), true, new AnnotResultCallback(this, annot));
    }

    @Override
    public String getContent() {
        return (String) holder.item.getContent();
    }
}
