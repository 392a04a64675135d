package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotUtil;
import com.zaltero.uiextensions.utils.DisplayUtil;
import com.zaltero.uiextensions.utils.UiUtils;
import com.zaltero.uiextensions.utils.UndoItem;

import app.res.drawable.ExtensionsManager;

/**
 * After the queued task succeeds, unregisters the screen annotation and repaints both its current
 * bounds and the rect captured before the change.
 */
class AnnotDeleteCallback implements UndoItem.Callback {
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
    public void onResult(UndoItem undoItem, boolean success) {
        if (success) {
            // Clear the current annotation first if it is this one, so nothing stays selected on a
            // removed annotation.
            if (annot == ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
            }
            ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().removeAnnot(page, annot);
            // Each area is grown by margin + 3 on every side; with a margin of 10, a 100-wide rect
            // becomes 126 wide.
            if (action.pdfViewCtrl.h(action.pageIndex))
                try {
                    RectF docRect = UiUtils.toRectF(annot.j());
                    action.pdfViewCtrl.d(docRect, docRect, action.pageIndex);
                    docRect.inset(-(DisplayUtil.getMargin() + 3), -(DisplayUtil.getMargin() + 3));
                    action.pdfViewCtrl.a(action.pageIndex, AnnotUtil.toPdfRect(docRect));

                    // The stored rect is changed in place by the conversion and the inset.
                    action.pdfViewCtrl.d(rect, rect, action.pageIndex);
                    rect.inset(-(DisplayUtil.getMargin() + 3), -(DisplayUtil.getMargin() + 3));
                    action.pdfViewCtrl.a(action.pageIndex, AnnotUtil.toPdfRect(rect));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
        }
    }
}
