/*
 * Undo and redo both rewrite an existing typewriter FreeText by queuing a mode 2 FreeTextUndoItem
 * on the view. They differ only in which FreeTextEditAction supplies the values: redo passes this
 * record, and undo passes a fresh record loaded from the old fields. Completion goes to
 * AnnotDeleteCallback, which refreshes the page using this record's page index.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

/**
 * Undo record for a typewriter text edit. The old* fields are the values that undo restores;
 * redo reapplies this action's own fields.
 */
class FreeTextEditAction extends AnnotUndoAction {
    int oldTextColor;
    Font oldFont;
    float oldFontSize;
    int oldColor;
    float oldOpacity;
    RectF oldBBox;
    String oldContents;

    public FreeTextEditAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    /**
     * Returns false if the annotation under nm is missing or is not a typewriter FreeText. A true
     * result only means the task was queued.
     */
    private boolean redo(FreeTextEditAction snapshot) {
        try {
            PDFPage pdfPage = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(pdfPage, nm);
            if (annot instanceof FreeText) {
                if (((FreeText) annot).t() != null) {
                    if (!((FreeText) annot).t().equals("FreeTextTypewriter")) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            // The box is read before the task runs, so AnnotDeleteCallback can redraw the area the
            // annotation covered before the change.
            RectF rectF = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            FreeTextUndoItem freeTextUndoItem = new FreeTextUndoItem(2, snapshot, (FreeText) annot, pdfViewCtrl);
            com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(freeTextUndoItem,
                    new AnnotDeleteCallback(this, annot, pdfPage, rectF));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean redo() {
        return redo(this);
    }

    @Override
    public boolean undo() {
        // Only page index, nm, text color, opacity, font, font size, contents and box are
        // restored; modifiedDate is set to now.
        FreeTextEditAction snapshot = new FreeTextEditAction(pdfViewCtrl);
        snapshot.pageIndex = pageIndex;
        snapshot.nm = nm;
        snapshot.daTextColor = oldTextColor;
        snapshot.opacity = oldOpacity;
        snapshot.daFont = oldFont;
        snapshot.daFontSize = oldFontSize;
        snapshot.contents = oldContents;
        snapshot.bbox = new RectF(oldBBox);
        snapshot.modifiedDate = com.zaltero.uiextensions.utils.AnnotValues.now();
        return redo(snapshot);
    }
}
