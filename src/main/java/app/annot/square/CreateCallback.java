/*
 * Completes a square made from properties. On success it copies the written square's unique id and
 * box into the snapshot, tells the document manager, records the snapshot for undo and, when
 * asked, invalidates the view. The caller's callback always gets the same result last, whether or
 * not the write succeeded.
 */
package app.annot.square;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

/**
 * When a square made from properties is written: tells the document manager, records the undo
 * step, redraws it when asked, and tells the caller.
 */
class CreateCallback implements AnnotEditEvent.Callback {
    final SquareToolHandler handler;
    final PDFPage page;
    final Annot annot;
    final boolean updateToolHandler;
    final CreateAnnotSnapshot snapshot;
    final int pageIndex;
    final AnnotEditEvent.Callback callback;

    CreateCallback(SquareToolHandler handler, PDFPage page, Annot annot, boolean updateToolHandler, CreateAnnotSnapshot snapshot, int pageIndex, AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.page = page;
        this.annot = annot;
        this.updateToolHandler = updateToolHandler;
        this.snapshot = snapshot;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        if (success) {
            ExtensionsManager manager = (ExtensionsManager) handler.pdfView.getUIExtensionsManager();
            try {
                // The id and box are read back from the written annotation so that undo, which
                // removes by uniqueId, finds this square. If the read throws b_2, the snapshot is
                // still recorded with its earlier values.
                snapshot.uniqueId = annot.l();
                snapshot.bbox = UiHelper.fromPdfRect(annot.j());
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
            manager.getDocumentManager().onAnnotAdded(page, annot);
            manager.getDocumentManager().addUndoItem(snapshot);
            // updateToolHandler controls only this invalidate, not the undo record.
            if (updateToolHandler)
                handler.pdfView.invalidate();
        }
        if (callback != null)
            callback.onResult(event, success);
    }
}
