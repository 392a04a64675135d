/*
 * Completion callback that holds the restoring action, its page and the rebuilt Screen. On success
 * it registers the annotation with the action's document manager and refreshes through the action;
 * on failure it does nothing.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

/**
 * After an undone delete has rebuilt the screen annotation, registers it and repaints its area.
 */
class AnnotUndoCallback implements AnnotEditEvent.Callback {
    final MultimediaAddAction action;
    final PDFPage page;
    final Screen screen;

    AnnotUndoCallback(MultimediaAddAction action, PDFPage page, Screen screen) {
        this.action = action;
        this.page = page;
        this.screen = screen;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) {
            action.documentManager().onAnnotAdded(page, screen);
            action.refresh();
        }
    }
}
