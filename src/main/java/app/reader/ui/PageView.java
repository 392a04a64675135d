/*
 * A fixed-size view that shows one page of the reader as a bitmap. setRenderPage asks the
 * PDFViewCtrl to render the page at the view's minimum size and keeps the result, and onDraw
 * stretches that bitmap over the view. close hides the view and drops the bitmap. busy is true
 * only while a render call is running.
 */
package app.reader.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * The float window's view: the page the reader shows, drawn whole, small enough to pan over.
 */
public class PageView extends View {
    private final PDFViewCtrl pdfViewCtrl;
    private int curPageIndex = -1;
    private Bitmap bitmap;
    private boolean busy;

    public PageView(Context context, PDFViewCtrl pdfViewCtrl) {
        super(context);
        this.pdfViewCtrl = pdfViewCtrl;
        float density = context.getResources().getDisplayMetrics().density;
        // The minimum is 120 by 160 dp; at density 2 that is 240 by 320 pixels, and onMeasure uses
        // it as the fixed size whatever the parent asks.
        setMinimumWidth((int) (120 * density));
        setMinimumHeight((int) (160 * density));
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Draws a page (again, when its content changed).
     */
    public void setRenderPage(int pageIndex) {
        // With no open document or an out-of-range index, the previous bitmap and page index stay
        // as they were.
        if (pdfViewCtrl.getDoc() == null || pageIndex < 0 || pageIndex >= pdfViewCtrl.getPageCount())
            return;
        busy = true;
        curPageIndex = pageIndex;
        bitmap = pdfViewCtrl.renderPage(pageIndex, getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        busy = false;
        invalidate();
    }

    public void close() {
        setVisibility(GONE);
        bitmap = null;
    }

    public void onScrollChanged(View view, int left, int top, int oldLeft, int oldTop) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null)
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
