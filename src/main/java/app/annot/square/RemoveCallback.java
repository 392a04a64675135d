/*
 * Completes a square removal. On success it tells the module, records the snapshot when addUndo is
 * set and repaints where the square was. The caller's callback always follows with the same
 * result.
 */
package app.annot.square;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.AnnotModule;

/**
 * When a square is removed: tells the document manager, records the undo step if asked, redraws
 * where it was, and tells the caller.
 */
class RemoveCallback implements AnnotEditEvent.Callback {
    final SquareToolHandler handler;
    final AnnotModule module;
    final PDFPage page;
    final Annot annot;
    final boolean addUndo;
    final AnnotSnapshot snapshot;
    final int pageIndex;
    final RectF annotRect;
    final AnnotEditEvent.Callback callback;

    RemoveCallback(SquareToolHandler handler, AnnotModule module, PDFPage page, Annot annot, boolean addUndo, AnnotSnapshot snapshot, int pageIndex, RectF annotRect, AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.module = module;
        this.page = page;
        this.annot = annot;
        this.addUndo = addUndo;
        this.snapshot = snapshot;
        this.pageIndex = pageIndex;
        this.annotRect = annotRect;
        this.callback = callback;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        if (success) {
            module.onAnnotDeleted(page, annot);
            if (addUndo)
                module.addUndoItem(snapshot);
            // The repaint happens only when h reports true for the page index.
            if (handler.pdfView.h(pageIndex)) {
                // d works on a copy, so annotRect stays as it was whatever d does with its
                // arguments. The result is rounded by roundOut and passed to a for the page.
                RectF rect = new RectF(annotRect);
                handler.pdfView.d(rect, rect, pageIndex);
                handler.pdfView.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
            }
        }
        if (callback != null)
            callback.onResult(event, success);
    }
}
