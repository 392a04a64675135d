package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

/**
 * After the queued change succeeds, tells the document manager the screen annotation changed and
 * repaints both its current bounds and the rect captured before the change.
 */
class AnnotDeleteCallback implements AnnotEditEvent.Callback {
    final MultimediaDeleteAction action;
    final Annot annot;
    final PDFPage page;
    final RectF rect;

    AnnotDeleteCallback(MultimediaDeleteAction action, Annot annot, PDFPage page, RectF rect) {
        this.action = action;
        this.annot = annot;
        this.page = page;
        this.rect = rect;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) {
            // Clear the current annotation first if it is this one, so nothing stays selected with
            // the bounds it had before.
            if (annot == ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
            }
            ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotModified(page, annot);
            // Each area is grown by margin + 3 on every side; with a margin of 10, a 100-wide rect
            // becomes 126 wide.
            if (action.pdfViewCtrl.h(action.pageIndex))
                try {
                    RectF docRect = UiHelper.fromPdfRect(annot.j());
                    action.pdfViewCtrl.d(docRect, docRect, action.pageIndex);
                    docRect.inset(-(AnnotHelper.selectionMargin() + 3), -(AnnotHelper.selectionMargin() + 3));
                    action.pdfViewCtrl.a(action.pageIndex, toPdfRect(docRect));

                    // The stored rect is changed in place by the conversion and the inset.
                    action.pdfViewCtrl.d(rect, rect, action.pageIndex);
                    rect.inset(-(AnnotHelper.selectionMargin() + 3), -(AnnotHelper.selectionMargin() + 3));
                    action.pdfViewCtrl.a(action.pageIndex, toPdfRect(rect));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * The area to repaint, widened to whole pixels.
     */
    private static Rect toPdfRect(RectF rect) {
        Rect r = new Rect();
        rect.roundOut(r);
        return r;
    }
}
