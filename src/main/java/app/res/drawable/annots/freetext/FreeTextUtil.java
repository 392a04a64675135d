package app.res.drawable.annots.freetext;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Free text helpers.
 */
public class FreeTextUtil {
    /**
     * A margin of the page in PDF units, in page-view pixels.
     */
    public static float pageMargin(PDFViewCtrl pdfView, int pageIndex, float margin) {
        RectF rect = new RectF(0, 0, margin, margin);
        pdfView.d(rect, rect, pageIndex);
        return Math.abs(rect.width());
    }

    /**
     * The width a line of typed text may take: the box's width, at least min and at most the view's.
     */
    public static float computeLineWidth(PDFViewCtrl pdfView, RectF box, float min) {
        return Math.max(min, Math.min(box.width(), pdfView.getWidth()));
    }
}
