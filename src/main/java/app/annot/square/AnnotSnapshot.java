/*
 * Keeps a square's values and can either add a square that has them or remove the square with its
 * unique id. Both paths hand a SquareEditTask to the view with this snapshot as its source. They
 * tell the document manager from the result callback, so the boolean they return only reports that
 * the task was handed over. CreateAnnotSnapshot and ModifyAnnotSnapshot reuse these fields and
 * methods but change what undo and redo run.
 */
package app.annot.square;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Square;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;

/**
 * The values of a square, kept for undo. As it stands it records a removal: undo adds the square
 * again, redo removes it by its unique id.
 */
class AnnotSnapshot extends AnnotTool {
    PDFViewCtrl pdfView;
    int pageIndex;
    int color;
    float opacity;
    float borderWidth;
    String contents;
    /**
     * This is the key that remove and modify use to find the square again. Mode 1 writes it to a
     * re-added square whenever it is not null.
     */
    String uniqueId;
    String subject;
    int flags;
    RectF bbox;
    DateTime modifiedDate;
    DateTime createdDate;

    AnnotSnapshot(PDFViewCtrl pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * pageIndex is not read here, so it must be set separately before add or remove runs. A b_2
     * from any getter leaves the remaining fields as they were.
     */
    void setCurrentValue(Annot annot) {
        try {
            color = annot.b();
            opacity = ((Square) annot).u();
            borderWidth = annot.c().e();
            contents = annot.d();
            uniqueId = annot.l();
            subject = ((Square) annot).x();
            flags = annot.f();
            bbox = UiHelper.fromPdfRect(annot.j());
            modifiedDate = annot.h();
            createdDate = ((Square) annot).q();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean undo() {
        return add();
    }

    @Override
    public boolean redo() {
        return remove();
    }

    AnnotModule documentManager() {
        return ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager();
    }

    /**
     * Adds a square with these values to the page.
     */
    boolean add() {
        try {
            final PDFPage page = pdfView.getDoc().a(pageIndex);
            // The page's a is called with the code 5 and the stored box, converted to PDF
            // coordinates, and its result is cast to Square. Mode 1 then writes the rest of the
            // values to it.
            final Square square = (Square) page.a(5, UiHelper.toPdfRect(bbox));
            pdfView.a(new AnnotTask(new SquareEditTask(1, this, square, pdfView), new AnnotEditEvent.Callback() {
                @Override
                public void onResult(AnnotEditEvent event, boolean success) {
                    if (success) {
                        documentManager().onAnnotAdded(page, square);
                        pdfView.invalidate();
                    }
                }
            }));
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes the square with this unique id from the page.
     */
    boolean remove() {
        try {
            final PDFPage page = pdfView.getDoc().a(pageIndex);
            // A null result or any non-Square annotation makes remove return false and changes
            // nothing.
            final Annot annot = documentManager().getAnnot(page, uniqueId);
            if (!(annot instanceof Square))
                return false;
            // The manager is told before the task is handed over, and onAnnotDeleted follows only
            // if the write succeeds.
            documentManager().onAnnotWillDelete(page, annot);
            pdfView.a(new AnnotTask(new SquareEditTask(3, this, (Square) annot, pdfView), new AnnotEditEvent.Callback() {
                @Override
                public void onResult(AnnotEditEvent event, boolean success) {
                    if (success) {
                        documentManager().onAnnotDeleted(page, annot);
                        pdfView.invalidate();
                    }
                }
            }));
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }
}
