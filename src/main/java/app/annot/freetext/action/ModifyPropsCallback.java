/*
 * Finishes a FreeTextModifyAction's task. On failure nothing is done, and no further callback is
 * chained. bounds is converted and grown in place, so a second onResult call would convert and
 * grow it again.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

/**
 * Runs when a modify task finishes. It deselects the annotation if it is current, sends the change
 * notice, and repaints the new and old rects, each grown by AnnotHelper.selectionMargin() + 3.
 */
class ModifyPropsCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    /**
     * Supplies pdfViewCtrl and pageIndex for the redraw. It is the action whose applyModify built
     * this callback, even when undo applied a different action.
     */
    final FreeTextModifyAction action;
    final Annot annot;
    final PDFPage page;
    /**
     * The annotation's rect as read before the task ran.
     */
    final RectF bounds;

    ModifyPropsCallback(FreeTextModifyAction action, Annot annot, PDFPage page, RectF bounds) {
        this.action = action;
        this.annot = annot;
        this.page = page;
        this.bounds = bounds;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            if (annot == ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
            }
            ((ExtensionsManager) action.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotModified(page, annot);
            // Redraws happen only when pdfViewCtrl.h(pageIndex) is true. A b_2 thrown while
            // reading the new rect skips both redraws.
            if (action.pdfViewCtrl.h(action.pageIndex)) {
                try {
                    RectF r = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                    action.pdfViewCtrl.d(r, r, action.pageIndex);
                    // For example, AnnotHelper.selectionMargin() of 5 grows each side by 8.
                    r.inset(-com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3, -com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3);
                    action.pdfViewCtrl.a(action.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(r));

                    // Repainting the old rect as well clears the area the annotation covered
                    // before the change.
                    action.pdfViewCtrl.d(bounds, bounds, action.pageIndex);
                    bounds.inset(-com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3, -com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 3);
                    action.pdfViewCtrl.a(action.pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
