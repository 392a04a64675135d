/*
 * Undo entry for a newly inserted screen annotation, built on MoreButton's stored page index,
 * annotIndex and rect. undo looks the annotation up and reverts it through applyAnnot. redo builds
 * a fresh type 21 annotation and hands it to a ScreenAnnotAction task.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;

/**
 * Undo record of an added screen annotation: undo removes it, redo adds it again with the stored
 * values (its unique name included).
 */
class AnnotSnapshot extends MoreButton {
    AnnotSnapshot(PDFViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean undo() {
        // annotIndex holds the unique name given at insertion. If the lookup finds nothing or a
        // non-Screen, undo returns false and changes nothing.
        final Annot annot = documentManager().getAnnot(pdfViewCtrl.getDoc().a(pageIndex), annotIndex);
        if (!(annot instanceof Screen))
            return false;
        applyAnnot(annot, this, null);
        return true;
    }

    @Override
    public boolean redo() {
        final PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
        // The new annotation takes the stored rect. The record itself goes to the action, so the
        // original name and values are reused.
        final Screen screen = (Screen) AnnotHelper.asType(page.a(21, UiHelper.toPdfRect(rect)), 21);
        pdfViewCtrl.a(new AnnotTask(new ScreenAnnotAction(1, this, screen, pdfViewCtrl), (event, success) -> {
            if (success) {
                documentManager().onAnnotAdded(page, screen);
                refresh();
            }
        }));
        // True is returned whatever the task's outcome; success only decides whether the
        // annotation is registered and the view refreshed.
        return true;
    }
}
