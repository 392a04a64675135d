/*
 * Records the removal of a FreeText annotation. redo looks the annotation up by page index and
 * name, then asks the FreeTextEditor registered as handler 100 to remove it, passing this action
 * and the caller's callback. undo copies the stored style into a new FreeTextAddAction and
 * re-creates the annotation through a FreeTextTask in mode 1. The no-argument forms call these
 * with a null callback.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextDeleteAction extends AnnotAction {
    public FreeTextDeleteAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean redo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot savedTextAnnot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annotName);
            if (!(savedTextAnnot instanceof FreeText)) {
                return false;
            }
            // A non-null t() makes redo refuse; FreeTextTask.handleMode3 applies the same test
            // before removing.
            if (((FreeText) savedTextAnnot).t() != null) {
                return false;
            }
            FreeTextEditor editor = (FreeTextEditor) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAnnotHandler(100);
            if (editor == null) {
                return false;
            }
            editor.removeAnnot(savedTextAnnot, this, callback);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean undo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        FreeTextAddAction addAction = new FreeTextAddAction(pdfViewCtrl);
        addAction.pageIndex = pageIndex;
        addAction.annotName = annotName;
        addAction.borderColor = borderColor;
        addAction.opacity = opacity;
        addAction.textFont = textFont;
        addAction.textFontSize = textFontSize;
        // bounds and textRect are copied into new RectF objects, so the add action shares no rect
        // with this one.
        addAction.bounds = new RectF(bounds);
        addAction.textRect = new RectF(textRect);
        addAction.subject = subject;
        addAction.contents = contents;
        addAction.modifiedDate = modifiedDate;
        addAction.flags = flags;
        addAction.textColor = textColor;
        addAction.appearanceFlags = appearanceFlags;
        addAction.intent = intent;
        addAction.author = author;
        addAction.alignment = alignment;

        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            // The new annotation is created on the page before the busy check, so it exists in
            // both branches below.
            Annot newTextAnnot = page.a(3, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(bounds));
            newTextAnnot = com.zaltero.uiextensions.utils.AnnotHelper.asType(newTextAnnot, 3);

            FreeTextTask task = new FreeTextTask(1, addAction, (FreeText) newTextAnnot, pdfViewCtrl);
            // While the document manager is busy, the task is not submitted. The callback, if any,
            // is told of success with the unsubmitted task; with a null callback nothing further
            // happens.
            if (((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().isBusy()) {
                if (callback != null)
                    callback.onResult(task, true);
            } else {
                // In this branch the result goes to RedoResultCallback, and the caller's callback
                // is not passed on.
                com.zaltero.uiextensions.annots.common.AnnotTask annotTask = new com.zaltero.uiextensions.annots.common.AnnotTask(task, new RedoResultCallback(this, page, (FreeText) newTextAnnot));
                pdfViewCtrl.a(annotTask);
            }
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean redo() {
        return redo(null);
    }

    @Override
    public boolean undo() {
        return undo(null);
    }
}
