/*
 * Tracks a character-index text selection on one PDF page, together with its highlight rectangles
 * and their union. selectRange, reached directly or through extendSelection and selectCharacter,
 * stores the indices, asks a TextPage for the rectangles of that span and rebuilds rects and
 * bounds. getSelectedText reads the characters of the same span and caches them in text. Both
 * methods first run the page's Progressive loop when page.j() is false, and call u() on the view
 * control when the SDK error code is 10.
 */
package app.pdf.annot;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.TextPage;

import java.util.ArrayList;

public class TextSelector
{
    private PDFViewCtrl	pdfViewCtrl;
    private int startIndex;
    private int endIndex;
    private String text;

    private ArrayList<RectF> rects;
    private RectF bounds;

    public TextSelector(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
        // -1 in both fields means no selection; selectRange and extendSelection test startIndex
        // against it.
        startIndex = endIndex = -1;

        bounds = new RectF();
        rects = new ArrayList<RectF>();
    }

    public ArrayList<RectF> getRects() {
        return rects;
    }

    public String getText() {
        return text;
    }

    public RectF getBounds() {
        return bounds;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getSelectedText(PDFPage page)
    {
        // Indices may be stored in either order, so the span is normalized; start 7 and end 3 read
        // 5 characters starting at index 3.
        int from = Math.min(startIndex, endIndex);
        int to = Math.max(startIndex, endIndex);
        try {
            // When page.j() is false, b() is polled until it returns something other than 1, and
            // only then is the TextPage built.
            if (!page.j()) {
                Progressive progressive = page.a(0, null, false);
                int process = 1;
                while (process == 1) {
                    process = progressive.b();
                }
            }
            TextPage textPage = new TextPage(page, 0);
            text = textPage.a(from, to - from + 1);
            return text;
        } catch (com.zaltero.sdk.b_2 e) {
            if (e.getLastError() == 10) {
                pdfViewCtrl.u();
            }
            // On failure the cached text is left unchanged and null is returned.
            return null;
        }
    }

    public void clear()
    {
        // text is not reset, so getText still returns the last read characters after a clear.
        startIndex = endIndex = -1;
        bounds.setEmpty();
        rects.clear();
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void selectRange(PDFPage page, int startIndex, int endIndex)
    {
        // A start of -1 means nothing is selected, so the call leaves every field as it was.
        if(page == null || (startIndex == endIndex && startIndex == -1) || startIndex == -1)
            return;

        // The fields keep the caller's order and only the local copies are swapped. So start 10
        // and end 4 store (10,4) but query 7 characters from index 4.
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        if (endIndex < startIndex) {
            int index = endIndex;
            endIndex = startIndex;
            startIndex = index;
        }

        // Only rects is emptied here; if no rectangles come back or the SDK throws, bounds keeps
        // its previous value.
        rects.clear();
        try {
            if (!page.j()) {
                Progressive progressive = page.a(0, null, false);
                int process = 1;
                while (process == 1) {
                    process = progressive.b();
                }
            }

            TextPage textPage = new TextPage(page, 0);
            int rcCount = textPage.b(startIndex, endIndex - startIndex + 1);

            for (int i = 0; i < rcCount; i++) {
                com.zaltero.sdk.common.fxcrt.RectF rect = textPage.b(i);
                RectF rectF_i = new RectF(rect.c(), rect.e(), rect.d(), rect.b());
                rects.add(rectF_i);
                // The first rectangle replaces bounds with a new object, so a RectF taken earlier
                // from getBounds no longer follows the selection.
                if (i == 0)
                    bounds = new RectF(rectF_i);
                else
                    unionRect(bounds, rectF_i);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            if (e.getLastError() == 10) {
                pdfViewCtrl.u();
            }
        }
    }

    private void unionRect( RectF to, RectF from)
    {
        // The lower bottom and higher top are kept, which gives the union for rectangles whose top
        // has the greater y.
        to.left = from.left < to.left ? from.left : to.left;
        to.right = from.right > to.right ? from.right : to.right;
        to.bottom = from.bottom < to.bottom ? from.bottom : to.bottom;
        to.top = from.top > to.top ? from.top : to.top;
    }

    public void extendSelection(PDFPage pdfPage, int index) {
        // The first index given anchors the selection; later calls move only its end.
        if (startIndex < 0) {
            startIndex = index;
        }
        selectRange(pdfPage, startIndex, index);
    }

    public void selectCharacter(PDFPage pdfPage, int index) {
        selectRange(pdfPage, index, index);
    }
}
