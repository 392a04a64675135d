/*
 * Replays the creation of a typewriter. Undo finds the annotation by page index and nm and commits
 * it through the handler registered for type 3. Redo builds a new FreeText from the saved box and
 * queues a task that carries this record.
 */
package app.annot.undo;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

/**
 * Undo record of a new typewriter free text: undo removes it by nm, redo adds it again with the
 * same values.
 */
class FreeTextSnapshot extends AnnotUndoAction {
    FreeTextSnapshot(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean undo() {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, nm);
            TypewriterAnnotHandler annotHandler = (TypewriterAnnotHandler) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAnnotHandler(3);
            // A missing annotation, one of another kind, or no registered handler makes undo
            // report false without touching the page.
            if (!(annot instanceof FreeText) || annotHandler == null)
                return false;
            annotHandler.commitEdit(annot, false, null);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean redo() {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            FreeText text = (FreeText) page.a(3, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(bbox));
            FreeTextUndoItem undoItem = new FreeTextUndoItem(1, this, text, pdfViewCtrl);
            // The callback gets this record, the page and the new text; redo reports true once the
            // task has been handed to the view.
            pdfViewCtrl.a(new com.zaltero.uiextensions.annots.common.AnnotTask(undoItem, new FreeTextRedoCallback(this, page, text)));
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }
}
