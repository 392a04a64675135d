/*
 * Finishes a redone free-text add once its write completes. On success it tells the document
 * manager about the annotation and repaints the annotation's area of the page; on failure it does
 * nothing.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

/**
 * Runs when a free text is built again by redo: announces it and repaints its area.
 */
class AddRedoCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final FreeTextAddAction action;
    final PDFPage page;
    final Annot annot;

    AddRedoCallback(FreeTextAddAction action, PDFPage page, Annot annot) {
        this.action = action;
        this.page = page;
        this.annot = annot;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (!success)
            return;
        ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, annot);
        // The repaint happens only when h reports true for the page. The manager is told first, so
        // a b_2 while reading the box skips only the repaint.
        if (action.pdfViewCtrl.h(action.pageIndex)) {
            try {
                RectF bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                // The box is converted from the annotation's PDF rectangle and passed through d as
                // both arguments. It is then rounded by roundOut and handed to a for the page.
                action.pdfViewCtrl.d(bbox, bbox, action.pageIndex);
                action.pdfViewCtrl.a(action.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bbox));
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        }
    }
}
