/*
 * Undo record for a typewriter annotation. redo finds the annotation by nm on pageIndex and hands
 * it, with this record and the callback, to the typewriter handler's commitModify. undo copies the
 * stored fields into a FreeTextSnapshot, gets a FreeText from the page at bbox, and queues a mode
 * 1 FreeTextUndoItem whose completion goes to FreeTextRedoCallback. The no-argument forms pass a
 * null callback.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextAddAction extends AnnotUndoAction {
    public FreeTextAddAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean redo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        try {
            PDFPage pdfPage = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(pdfPage, nm);
            // Only a FreeText whose t() is non-empty and equals "FreeTextTypewriter" qualifies.
            // Anything else, including no annotation under nm, returns false without calling the
            // callback.
            if (annot instanceof FreeText) {
                String markupSubject = ((FreeText) annot).t();
                if (com.zaltero.uiextensions.utils.UiHelper.isEmpty((CharSequence) markupSubject) || !markupSubject.equals("FreeTextTypewriter")) {
                    return false;
                }
            } else {
                return false;
            }
            // Annotation handler 3 is cast to TypewriterAnnotHandler; if it is null, redo returns
            // false and the callback is not called.
            TypewriterAnnotHandler annotHandler = (TypewriterAnnotHandler) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAnnotHandler(3);
            if (annotHandler == null) return false;
            annotHandler.commitModify(annot, this, callback);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean redo() {
        return redo(null);
    }

    @Override
    public boolean undo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        FreeTextSnapshot s = new FreeTextSnapshot(pdfViewCtrl);
        s.nm = nm;
        s.author = author;
        // The box is copied so that the snapshot and this record do not share one RectF.
        s.bbox = new RectF(bbox);
        s.color = color;
        s.contents = contents;
        s.modifiedDate = modifiedDate;
        s.opacity = opacity;
        s.pageIndex = pageIndex;
        s.flags = flags;
        s.daFont = daFont;
        s.daFontSize = daFontSize;
        s.daTextColor = daTextColor;
        s.daFlags = daFlags;
        s.intent = intent;
        s.subject = subject;
        s.alignment = alignment;
        try {
            PDFPage pdfPage = pdfViewCtrl.getDoc().a(pageIndex);
            FreeText text = (FreeText) com.zaltero.uiextensions.utils.AnnotHelper.asType(pdfPage.a(3, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(bbox)),
                    3);
            // Mode 1 is paired with a FreeTextSnapshot, which is the type handleMode1 casts the
            // action to.
            FreeTextUndoItem freeTextUndoItem = new FreeTextUndoItem(
                    1, s, text, pdfViewCtrl);
            // While the document manager is busy, no task is queued: the callback, if any, gets
            // the item and true at once, and undo returns true.
            if (((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().isBusy()) {
                if (callback != null) {
                    callback.onResult(freeTextUndoItem, true);
                }
                return true;
            }
            com.zaltero.uiextensions.annots.common.AnnotTask task = new com.zaltero.uiextensions.annots.common.AnnotTask(freeTextUndoItem,
                    new FreeTextRedoCallback(this, pdfPage, text));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean undo() {
        return undo(null);
    }
}
