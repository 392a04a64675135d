/*
 * Completion callback for the task that FreeTextAddAction.undo queues. On success it reports the
 * FreeText through onAnnotAdded; when h(pageIndex) is true, it passes the annotation's j() box
 * through d and sends the rounded-out copy to a. It uses the owning action's view and page index
 * and calls no other callback.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextRedoCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final PDFPage page;
    final FreeText text;
    final AnnotUndoAction pageView;

    FreeTextRedoCallback(AnnotUndoAction pageView, PDFPage page, FreeText text) {
        this.pageView = pageView;
        this.page = page;
        this.text = text;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            ((ExtensionsManager) pageView.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, text);
            if (pageView.pdfViewCtrl.h(pageView.pageIndex)) {
                try {
                    RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(text.j());
                    pageView.pdfViewCtrl.d(rect, rect, pageView.pageIndex);
                    pageView.pdfViewCtrl.a(pageView.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
                } catch (com.zaltero.sdk.b_2 e) {
                    // An SDK exception only skips the redraw.
                    e.printStackTrace();
                }
            }
        }
    }
}
