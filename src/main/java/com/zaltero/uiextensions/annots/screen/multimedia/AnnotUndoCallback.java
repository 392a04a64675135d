package com.zaltero.uiextensions.annots.screen.multimedia;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.utils.x;

/**
 * After an undone delete has rebuilt the screen annotation, registers it and repaints its area.
 */
class AnnotUndoCallback implements x.a_2 {
    final MultimediaAddAction action;
    final PDFPage page;
    final Screen screen;

    AnnotUndoCallback(MultimediaAddAction action, PDFPage page, Screen screen) {
        this.action = action;
        this.page = page;
        this.screen = screen;
    }

    @Override
    public void a(x undoItem, boolean success) {
        if (success) {
            action.documentManager().onAnnotAdded(page, screen);
            action.refresh();
        }
    }
}
