/*
 * Finishes a redo after its AnnotTask reports back, and does nothing on failure. On success it
 * tells the document manager that the annotation was added. Then, only when pdfViewCtrl.h holds
 * for the command's page, it converts the annotation's rectangle with d and passes the rounded-out
 * result to a for that page.
 */
package app.annot.command;

import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotRedoCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final AnnotUndoRedo command;
    final PDFPage page;
    final Annot annot;

    AnnotRedoCallback(AnnotUndoRedo command, PDFPage page, Annot annot) {
        this.command = command;
        this.page = page;
        this.annot = annot;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean result) {
        if (result) {
            ((ExtensionsManager) command.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, annot);
            if (command.pdfViewCtrl.h(command.pageIndex)) {
                try {
                    RectF rectF = annot.j();
                    // The rectangle is read after the task has run, so it reflects the annotation
                    // as the task left it. A b_2 here is only printed, after the added notice has
                    // already gone out.
                    android.graphics.RectF rect = new android.graphics.RectF(rectF.c(), rectF.e(), rectF.d(), rectF.b());
                    command.pdfViewCtrl.d(rect, rect, command.pageIndex);
                    command.pdfViewCtrl.a(command.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
