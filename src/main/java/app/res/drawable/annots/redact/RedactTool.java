/*
 * The three touch callbacks share pageIndex, startPoint and rect: down records the page and
 * anchor, move stretches the rectangle and redraws, up finishes it and hands it to the document
 * manager. Move and up on another page, or with no down before them, are refused.
 */
package app.res.drawable.annots.redact;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.uiextensions.utils.AnnotHelper;

import app.reader.ui.annots.info.AnnotInfo;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

/**
 * Marks an area for redaction: a drag on a page draws its rectangle, the release adds a redaction
 * annotation over it (undoable). The annotation list applies the marked areas.
 */
public class RedactTool implements ViewerTouchListener {
    private PDFViewCtrl pdfViewCtrl;
    /**
     * -1 means no drag is in progress; a is then never the drag's page, so nothing is drawn.
     */
    private int pageIndex = -1;
    private PointF startPoint = new PointF();
    private RectF rect = new RectF();
    private Paint paint = new Paint();

    RedactTool(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF0000);
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        // Only a plain ACTION_DOWN starts a drag; other actions are left to other listeners.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN)
            return false;
        this.pageIndex = pageIndex;
        startPoint = AnnotHelper.pageViewPoint(pdfViewCtrl, pageIndex, motionEvent);
        // A zero-size rect at the anchor, so a tap with no move stays empty.
        rect.set(startPoint.x, startPoint.y, startPoint.x, startPoint.y);
        return true;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        if (pageIndex != this.pageIndex)
            return false;
        PointF point = AnnotHelper.pageViewPoint(pdfViewCtrl, pageIndex, motionEvent);
        // Normalised whatever the drag direction, e.g. start (100,50) and point (40,80) give
        // (40,50,100,80).
        rect.set(Math.min(startPoint.x, point.x), Math.min(startPoint.y, point.y), Math.max(startPoint.x, point.x), Math.max(startPoint.y, point.y));
        pdfViewCtrl.invalidate();
        return true;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        if (pageIndex != this.pageIndex)
            return false;
        // Takes the release position as the final corner before the rect is used.
        onTouchMove(pageIndex, motionEvent);
        // Ends the drag first, so a stops drawing the outline.
        this.pageIndex = -1;
        // A zero width or height adds nothing but still consumes the event.
        if (rect.isEmpty())
            return true;
        // Final copies so the anonymous AnnotInfo can capture them.
        final int page = pageIndex;
        final RectF pdfRect = new RectF();
        pdfViewCtrl.c(rect, pdfRect, page);
        PDFPage pdfPage = pdfViewCtrl.getDoc().a(page);
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addAnnot(pdfPage, new AnnotInfo() {
            @Override
            public RectF getRect() {
                return pdfRect;
            }

            @Override
            public int getPageIndex() {
                return page;
            }

            @Override
            public int getType() {
                // 27 matches the type the redaction handler reports.
                return 27;
            }
        }, true, null);
        return true;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        if (pageIndex == this.pageIndex)
            canvas.drawRect(rect, paint);
    }

    @Override
    public String getType() {
        return "Redact Tool";
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
