/*
 * Completion callback for the edit task that FreeTextEditAction queues. On success it drops the
 * edited annotation from the selection, reports it through onAnnotModified, and refreshes two page
 * regions: the annotation's present box and the bounds captured before the edit. The view and page
 * index come from the owning action, and no other callback is called.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotDeleteCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final Annot annot;
    final PDFPage page;
    final RectF bounds;
    final FreeTextEditAction handler;

    AnnotDeleteCallback(FreeTextEditAction handler, Annot annot, PDFPage page, RectF bounds) {
        this.handler = handler;
        this.annot = annot;
        this.page = page;
        this.bounds = bounds;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            // Selection is cleared only when this exact annotation object is the current one;
            // another selected annotation is left alone.
            if (annot == ((ExtensionsManager) handler.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                ((ExtensionsManager) handler.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
            }
            ((ExtensionsManager) handler.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotModified(page, annot);
            if (handler.pdfViewCtrl.h(handler.pageIndex)) {
                try {
                    // The first region is the annotation's j() box after the task ran; the second
                    // is the bounds the action read before queuing it.
                    RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                    handler.pdfViewCtrl.d(rect, rect, handler.pageIndex);
                    // Padded by AnnotHelper.selectionMargin() plus 3 on each side.
                    rect.inset(-com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3, -com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3);
                    handler.pdfViewCtrl.a(handler.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));

                    handler.pdfViewCtrl.d(bounds, bounds, handler.pageIndex);
                    // The stored bounds object itself is changed here. With selectionMargin() at
                    // 5, the inset is -8 per side, so left and right of 100 and 200 become 92 and
                    // 208.
                    bounds.inset(-com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3, -com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3);
                    handler.pdfViewCtrl.a(handler.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
