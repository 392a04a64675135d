/*
 * Finishes the re-creation task submitted by FreeTextDeleteAction.undo. On success it reports the
 * new FreeText through onAnnotAdded. When pdfViewCtrl.h(pageIndex) is true, it redraws the rect
 * read from j() after converting it with pdfViewCtrl.d. On failure nothing is done, and no further
 * callback is chained.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class RedoResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final FreeTextDeleteAction action;
    final PDFPage page;
    final FreeText text;

    RedoResultCallback(FreeTextDeleteAction action, PDFPage page, FreeText text) {
        this.action = action;
        this.page = page;
        this.text = text;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, text);
            if (action.pdfViewCtrl.h(action.pageIndex)) {
                try {
                    RectF bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(text.j());
                    action.pdfViewCtrl.d(bbox, bbox, action.pageIndex);
                    action.pdfViewCtrl.a(action.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bbox));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
