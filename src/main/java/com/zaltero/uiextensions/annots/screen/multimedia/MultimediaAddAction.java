/*
 * Redo looks up the annotation at the stored page and index and passes it to applyAnnot with this
 * record and the callback. Undo copies the stored fields into a fresh AnnotSnapshot, creates a new
 * screen annotation in the saved rect and queues a mode-1 ScreenAnnotAction that fills it from
 * that snapshot, with AnnotUndoCallback receiving the result. Both report false when an SDK
 * exception is thrown.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

/**
 * Undo record for a deleted screen annotation. Redo removes the annotation again (applyAnnot);
 * undo rebuilds it in the stored rect.
 */
class MultimediaAddAction extends MoreButton {
    public MultimediaAddAction(PDFViewCtrl pdfView) {
        super(pdfView);
    }

    @Override
    public boolean redo(AnnotEditEvent.Callback cb) {
        try {
            PDFDoc doc = pdfViewCtrl.getDoc();
            PDFPage page = doc.a(pageIndex);

            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annotIndex);
            // When the index no longer holds a screen annotation, redo returns false and
            // applyAnnot is never called.
            if (!(annot instanceof Screen)) {
                return false;
            }

            applyAnnot(annot, this, cb);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean redo() {
        // Passing null means applyAnnot gets no callback to report to.
        return redo(null);
    }

    @Override
    public boolean undo(final AnnotEditEvent.Callback callback) {
        // The snapshot carries the values the rebuild reads; the rect is copied so the snapshot
        // and this record never share one RectF.
        AnnotSnapshot deleteAction = new AnnotSnapshot(pdfViewCtrl);
        deleteAction.pageIndex = pageIndex;
        deleteAction.annotIndex = annotIndex;
        deleteAction.rect = new RectF(rect);
        deleteAction.title = title;

        deleteAction.name = name;
        deleteAction.contents = contents;
        deleteAction.subject = subject;
        deleteAction.borderWidth = borderWidth;

        deleteAction.fileName = fileName;
        deleteAction.filePath = filePath;
        deleteAction.mimeType = mimeType;
        deleteAction.posterImage = posterImage;

        deleteAction.flags = flags;

        try {
            PDFDoc doc = pdfViewCtrl.getDoc();
            PDFPage page = doc.a(pageIndex);

            // re-create a screen annotation (type 21) in the saved rect
            final Screen screen = (Screen) AnnotHelper.asType(page.a(21, UiHelper.toPdfRect(rect)), 21);

            // ScreenAnnotAction reads its values from deleteAction, not from this record.
            final ScreenAnnotAction action = new ScreenAnnotAction(
                    1, deleteAction, screen, pdfViewCtrl);

            // While the document manager is busy the task is not queued: the callback, when given,
            // is told of success at once and undo still returns true.
            if (((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().isBusy()) {
                if (callback != null) {
                    callback.onResult(action, true);
                }
                return true;
            }
            // On this path the supplied callback is not used; completion goes to AnnotUndoCallback
            // with this record, the page and the new screen.
            AnnotTask task = new AnnotTask(action, new AnnotUndoCallback(this, page, screen));
            pdfViewCtrl.a(task);
            return true;

        } catch (com.zaltero.sdk.b_2 e) {
            // Any SDK exception while building or queuing is printed and undo reports false.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean undo() {
        return undo(null);
    }
}
