/*
 * Serves the read-only note dialog: it reports the row's current text and ignores any submission,
 * since its dialog is opened non-editable.
 */
package com.zaltero.uiextensions.annots.common;

class NoteContentCallback implements NoteHelper.TextInputCallback {
    final DismissItemClickListener owner;

    NoteContentCallback(DismissItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTextInput(String content) {
    }

    @Override
    public String getContent() {
        return (String) this.owner.item.getContent();
    }
}
