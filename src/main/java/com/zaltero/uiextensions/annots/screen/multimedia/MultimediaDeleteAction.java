/*
 * Undo/redo record for a media screen annotation, keyed by this record's page and annotation
 * index. Both directions look up the screen annotation there, capture its current bounds and queue
 * a mode-2 ScreenAnnotAction whose subject, border width and rect come from the record passed in,
 * with AnnotDeleteCallback handling the result.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;

class MultimediaDeleteAction extends MoreButton {
    public MultimediaDeleteAction(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    private boolean applyAnnotAction(final MultimediaDeleteAction action) {
        try {
            PDFDoc doc = pdfViewCtrl.getDoc();
            PDFPage page = doc.a(pageIndex);

            Annot annot = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annotIndex);
            // A missing or non-screen annotation at the index makes the step return false and
            // queues nothing.
            if (!(annot instanceof Screen)) {
                return false;
            }
            // The bounds are read before the task runs, so the callback can repaint where the
            // annotation was as well as where it is afterwards.
            final RectF rect = UiHelper.fromPdfRect(annot.j());
            final Screen screen = (Screen) annot;

            ScreenAnnotAction handler = new ScreenAnnotAction(2, action, screen, pdfViewCtrl);
            AnnotTask task = new AnnotTask(handler, new AnnotDeleteCallback(this, annot, page, rect));
            pdfViewCtrl.a(task);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean redo() {
        // Redo passes this record, so the task applies its own rect, subject and border width.
        return applyAnnotAction(this);
    }

    @Override
    public boolean undo() {
        // Undo builds a throwaway record holding the saved rect, subject and border width, with
        // AnnotValues.now() as title. The lookup still uses this record's page and index.
        MultimediaDeleteAction action = new MultimediaDeleteAction(pdfViewCtrl);
        // The rect is copied so savedRect stays as stored.
        action.rect = new RectF(savedRect);
        action.subject = savedSubject;
        action.borderWidth = savedBorderWidth;
        action.title = AnnotValues.now();
        return applyAnnotAction(action);
    }
}
