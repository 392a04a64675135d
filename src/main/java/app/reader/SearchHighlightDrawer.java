/*
 * Draws the current search hits onto a page's canvas.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

class SearchHighlightDrawer implements PDFViewCtrl.f_2 {
    final SearchModule owner;

    SearchHighlightDrawer(SearchModule owner) {
        this.owner = owner;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        if (owner.searchManager.searchCancelled) {
            return;
        }
        // Draws only when the search was not cancelled, rects exist and are non-empty, and
        // searchPageIndex is set (not -1) and equals the page being drawn.
        if (owner.searchManager.searchRects != null && owner.searchManager.searchPageIndex != -1 && owner.searchManager.searchPageIndex == pageIndex && owner.searchManager.searchRects.size() > 0) {
            Paint mPaint = new Paint();
            // Alpha 150 of 255 keeps the text under the fill visible.
            mPaint.setARGB(150, 23, 156, 216);
            for (int i = 0; i < owner.searchManager.searchRects.size(); i++) {
                RectF rectf = new RectF(owner.searchManager.searchRects.get(i));
                RectF tmprectf = new RectF();
                // Each rect is copied, converted by viewCtrl.d into tmprectf, and drawn only when
                // that call returns true.
                if (owner.viewCtrl.d(rectf, tmprectf, owner.searchManager.searchPageIndex)) {
                    canvas.drawRect(tmprectf, mPaint);
                }
            }
        }
    }
}
