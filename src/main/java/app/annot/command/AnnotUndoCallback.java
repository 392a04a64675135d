/*
 * Finishes an undo after its AnnotTask reports back, and does nothing on failure. On success it
 * tells the document manager the annotation was deleted. When pdfViewCtrl.h holds for the page, it
 * converts the rectangle captured before the task and passes it, rounded out, to a.
 */
package app.annot.command;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotUndoCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final AnnotUndoRedo command;
    final PDFPage page;
    final Annot annot;
    final RectF rect;

    AnnotUndoCallback(AnnotUndoRedo command, PDFPage page, Annot annot, RectF rect) {
        this.command = command;
        this.page = page;
        this.annot = annot;
        this.rect = rect;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean result) {
        if (result) {
            ((ExtensionsManager) command.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
            if (command.pdfViewCtrl.h(command.pageIndex)) {
                RectF rect = new RectF();
                // The saved rectangle is converted into a new RectF, so the stored one is left
                // unchanged, and the area used is the one from before the task.
                command.pdfViewCtrl.d(this.rect, rect, command.pageIndex);
                command.pdfViewCtrl.a(command.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
            }
        }
    }
}
