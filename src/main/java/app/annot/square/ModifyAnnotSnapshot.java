/*
 * Records both sides of a square change and writes either side back through a mode-2
 * SquareEditTask.
 */
package app.annot.square;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Square;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

/**
 * A change of a square: undo writes the old values back, redo the new ones.
 */
class ModifyAnnotSnapshot extends AnnotSnapshot {
    /**
     * This is the box that mode 2 of SquareEditTask writes, and modify sets it to a copy of the
     * chosen side's box.
     */
    RectF rect;
    int newColor;
    float newOpacity;
    RectF newRect;
    float newBorderWidth;
    String newContents;
    int oldColor;
    float oldOpacity;
    RectF oldRect;
    float oldBorderWidth;
    String oldContents;

    ModifyAnnotSnapshot(PDFViewCtrl pdfView) {
        super(pdfView);
    }

    @Override
    public boolean undo() {
        return modify(oldColor, oldOpacity, oldRect, oldBorderWidth, oldContents);
    }

    @Override
    public boolean redo() {
        return modify(newColor, newOpacity, newRect, newBorderWidth, newContents);
    }

    /**
     * The chosen values are first copied into this snapshot's own fields, because the task reads
     * them from the snapshot it is given, which here is this one. After an undo, therefore, color,
     * opacity, rect, borderWidth and contents hold the old side until the next redo. For example,
     * undoing a width change from 1 to 3 sets borderWidth to 1 before the task runs.
     */
    private boolean modify(int color, float opacity, RectF rect, float borderWidth, String contents) {
        this.color = color;
        this.opacity = opacity;
        this.rect = new RectF(rect);
        this.borderWidth = borderWidth;
        this.contents = contents;
        try {
            final PDFPage page = pdfView.getDoc().a(pageIndex);
            final Annot annot = documentManager().getAnnot(page, uniqueId);
            // A missing or non-Square annotation makes modify return false, but the fields above
            // are already overwritten by then.
            if (!(annot instanceof Square))
                return false;
            pdfView.a(new AnnotTask(new SquareEditTask(2, this, (Square) annot, pdfView), new AnnotEditEvent.Callback() {
                @Override
                public void onResult(AnnotEditEvent event, boolean success) {
                    if (success) {
                        documentManager().onAnnotModified(page, annot);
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
