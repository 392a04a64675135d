/*
 * Completes a square change. The editing flag is cleared on both outcomes. The undo record and,
 * when needInvalidate is set, the invalidate happen only on success, and the caller's callback
 * always comes last with the same result.
 */
package app.annot.square;

import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;

/**
 * When a change of a square is written: records the undo step, redraws it when asked, and tells
 * the caller.
 */
class ModifyCallback implements AnnotEditEvent.Callback {
    final SquareToolHandler handler;
    final boolean needInvalidate;
    final ModifyAnnotSnapshot snapshot;
    final int pageIndex;
    final Annot annot;
    final AnnotEditEvent.Callback callback;

    ModifyCallback(SquareToolHandler handler, boolean needInvalidate, ModifyAnnotSnapshot snapshot, int pageIndex, Annot annot, AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.needInvalidate = needInvalidate;
        this.snapshot = snapshot;
        this.pageIndex = pageIndex;
        this.annot = annot;
        this.callback = callback;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        AnnotModule documentManager = ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager();
        // The flag is cleared before the success check, so a failed write also ends editing.
        documentManager.setEditing(false);
        if (success) {
            documentManager.addUndoItem(snapshot);
            if (needInvalidate)
                handler.pdfView.invalidate();
        }
        if (callback != null)
            callback.onResult(event, success);
    }
}
