/*
 * Records a change to an existing FreeText annotation. redo and undo both go through applyModify,
 * which finds the annotation by this action's page index and name and submits a FreeTextTask in
 * mode 2 carrying the action to apply. undo first builds a second action filled with the earlier
 * values.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextModifyAction extends AnnotAction {
    /**
     * undo restores these four fields as the text font, font size, text color and text rect.
     */
    Font font;
    float fontSize;
    int color;
    RectF rect;

    public FreeTextModifyAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    /**
     * The lookup always uses this object's pageIndex and annotName, not those of action. undo
     * copies them over, so both match.
     */
    private boolean applyModify(FreeTextModifyAction action) {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annotName);
            if (!(annot instanceof FreeText)) {
                return false;
            }
            if (((FreeText) annot).t() != null) {
                return false;
            }
            // The rect is read before the task runs, so ModifyPropsCallback can also repaint the
            // area the annotation covered before the change.
            RectF bounds = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            FreeTextTask freeTextTask = new FreeTextTask(2, action, (FreeText) annot, pdfViewCtrl);
            com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(freeTextTask, new ModifyPropsCallback(this, annot, page, bounds));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean redo() {
        return applyModify(this);
    }

    @Override
    public boolean undo() {
        // Opacity comes from oldOpacity, contents from oldContents, and bounds from oldBounds.
        FreeTextModifyAction action = new FreeTextModifyAction(pdfViewCtrl);
        action.pageIndex = pageIndex;
        action.annotName = annotName;
        action.textColor = color;
        action.opacity = oldOpacity;
        action.textFont = font;
        action.textFontSize = fontSize;
        action.contents = oldContents;
        action.subject = subject;
        action.bounds = new RectF(oldBounds);
        action.textRect = new RectF(rect);
        // The action built for undo gets the current time as its modified date.
        action.modifiedDate = com.zaltero.uiextensions.utils.AnnotValues.now();
        return applyModify(action);
    }
}
