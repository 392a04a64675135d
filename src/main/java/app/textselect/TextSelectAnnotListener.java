/*
 * Ends a text selection on TextSelectTool once an annotation becomes current. When pdfViewCtrl.h
 * holds for the page, the old selection bounds are mapped to a view rectangle that is refreshed
 * and invalidated. In every case selecting is cleared and the bar dismissed. Other annotation
 * events are ignored.
 */
package app.textselect;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.AnnotEventListener;

class TextSelectAnnotListener implements AnnotEventListener {
    final TextSelectTool owner;

    TextSelectAnnotListener(TextSelectTool owner) { this.owner = owner; }

    @Override
    public void onAnnotChanged(Annot lastAnnot, Annot currentAnnot) {
        if (currentAnnot != null && owner.selecting) {

            // The bounds are copied into a new RectF before clear() runs, so whatever clear() does
            // to the helper does not change this rectangle.
            RectF textRect = new RectF(owner.selectionHelper.getBounds());
            owner.selectionHelper.clear();
            if (!owner.pdfViewCtrl.h(owner.pageIndex)) {
                owner.selecting = false;
                owner.propertyBar.dismiss();
                return;
            }
            owner.pdfViewCtrl.d(textRect, textRect, owner.pageIndex);
            owner.pdfViewCtrl.b(textRect, textRect, owner.pageIndex);
            // The rect goes through pdfViewCtrl.d and then b, and is then mapped with the tool's
            // matrix.
            RectF viewRect = owner.mapRect(textRect, owner.matrix);
            Rect displayRect = new Rect();
            // roundOut widens to whole pixels: (10.2, 5.7, 40.1, 20.3) becomes Rect(10, 5, 41,
            // 21), so the edges are covered.
            viewRect.roundOut(displayRect);
            owner.refreshRect(displayRect);
            owner.pdfViewCtrl.invalidate(displayRect);

            owner.selecting = false;
            owner.propertyBar.dismiss();
        }
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotDeleted(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotModified(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotWillDelete(PDFPage page, Annot annot) {
    }
}
