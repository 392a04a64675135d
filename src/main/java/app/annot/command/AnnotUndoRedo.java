/*
 * Undoes and redoes a single annotation through pdfViewCtrl, annot and pageIndex taken from
 * AnnotCommand. Undo finds the annotation on the page through the document manager and, if it is a
 * c_2, clears it as current, announces its deletion and queues an operation of code 3. Redo
 * creates a type-11 annotation and queues an operation of code 1. AnnotUndoCallback and
 * AnnotRedoCallback finish the bookkeeping once the queued task reports back.
 */
package app.annot.command;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

public class AnnotUndoRedo extends AnnotCommand {

    public AnnotUndoRedo(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public boolean undo() {
        // Undo passes the operation a fresh AnnotSelection holding annot and pageIndex, while redo
        // passes this command itself.
        AnnotSelection snapshot = new AnnotSelection(pdfViewCtrl);
        snapshot.annot = annot;
        snapshot.pageIndex = pageIndex;
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot newAnnot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annot);
            if (newAnnot instanceof com.zaltero.sdk.pdf.annots.c_2) {
                RectF rectF = newAnnot.j();
                // Captured before the task runs, so AnnotUndoCallback can still refresh the
                // annotation's old area afterwards.
                android.graphics.RectF rect = new android.graphics.RectF(rectF.c(), rectF.e(), rectF.d(), rectF.b());
                // The current annotation is cleared only when it is the one being undone, and this
                // happens before the will-delete notice.
                if (newAnnot == ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                    ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null, false);
                }
                ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotWillDelete(page, newAnnot);
                AnnotOperationHandler operation = new AnnotOperationHandler(3, snapshot, (com.zaltero.sdk.pdf.annots.c_2) newAnnot, pdfViewCtrl);
                com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(operation,
                        new AnnotUndoCallback(this, page, newAnnot, rect));
                pdfViewCtrl.a(task);
                // True means the task was queued, not that it succeeded. A non-c_2 annotation or a
                // b_2 makes undo return false.
                return true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean redo() {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            // The new annotation starts with an all-zero rectangle. AnnotRedoCallback reads its
            // rectangle only after the task has run.
            Annot newAnnot = page.a(11, new RectF(0.0F, 0.0F, 0.0F, 0.0F));
            // Converts the result to type 11 before the c_2 cast below.
            newAnnot = com.zaltero.uiextensions.utils.AnnotHelper.asType(newAnnot, 11);
            AnnotOperationHandler operation = new AnnotOperationHandler(1, this, (com.zaltero.sdk.pdf.annots.c_2) newAnnot, pdfViewCtrl);
            com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(operation,
                    new AnnotRedoCallback(this, page, newAnnot));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

}
