/*
 * Records the adding of a FreeText annotation for undo and redo. redo creates a new annotation at
 * bounds and submits a FreeTextTask in mode 1 that carries this action, reporting through
 * AddRedoCallback. undo finds the annotation by annotName and hands it, with a new
 * FreeTextDeleteAction, to the editor's removeAnnot.
 */
package app.annot.freetext.action;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextAddAction extends AnnotAction {
    public FreeTextAddAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean redo() {
        try {
            PDFPage pdfPage = pdfViewCtrl.getDoc().a(pageIndex);
            // The code 3 goes to both page.a and AnnotHelper.asType. The cast to FreeText below
            // throws ClassCastException if the result is another type.
            Annot annot = pdfPage.a(3, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(bounds));
            annot = com.zaltero.uiextensions.utils.AnnotHelper.asType(annot, 3);
            FreeTextTask freeTextTask = new FreeTextTask(1, this, (FreeText) annot, pdfViewCtrl);
            com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(freeTextTask, new AddRedoCallback(this, pdfPage, annot));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean undo() {
        FreeTextDeleteAction deleteAction = new FreeTextDeleteAction(pdfViewCtrl);
        // Only annotName and pageIndex are copied into the delete action.
        deleteAction.annotName = annotName;
        deleteAction.pageIndex = pageIndex;
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annotName);
            // Undo returns false and does nothing when the name no longer finds a FreeText, when
            // t() is non-null, or when handler 100 is null.
            if (!(annot instanceof FreeText)) {
                return false;
            }
            if (((FreeText) annot).t() != null) {
                return false;
            }
            FreeTextEditor editor = (FreeTextEditor) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAnnotHandler(100);
            if (editor == null) {
                return false;
            }
            editor.removeAnnot(annot, deleteAction, null);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }
}
