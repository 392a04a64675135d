/*
 * Holds one page of the thumbnail grid: its page index, its selection and render flags, its cached
 * thumbnail, and the page's placement inside a cell of the given view size. getBounds and getSize
 * compute that placement only when needsLayout is set. The flag is set on construction and again
 * after deletePage. Items compare and are equal by page index, so two items with the same index
 * count as the same page.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.XFAPage;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.PDFPage;

public class PageItem implements Comparable<PageItem> {
    private Bitmap thumbnail;
    private Point size;
    private Rect bounds;
    private boolean selected;
    private final PDFViewCtrl viewCtrl;
    private boolean needsLayout = false;
    private int pageIndex = -1;
    public int selectState = 0;
    private boolean rendering = false;
    /**
     * Cell size the page is fitted into; bounds and size are derived from it.
     */
    private final Point viewSize;

    public PageItem(int pageIndex, Point pageSize, PDFViewCtrl pdfView) {
        this.pageIndex = pageIndex;
        this.viewCtrl = pdfView;
        this.viewSize = pageSize;
        this.selected = false;
        this.needsLayout = true;
    }

    /**
     * Scales the page to fit viewSize while keeping its aspect ratio, then centers it. Example: a
     * 400x400 page in a 200x300 cell scales by min(0.5, 0.75) = 0.5, giving a size of 200x200 and
     * bounds (0, 50, 200, 250).
     */
    private void computeLayout() {
        if (this.bounds == null) {
            this.bounds = new Rect();
        }

        if (this.size == null) {
            this.size = new Point();
        }

        try {
            float height;
            float width;
            // When o() returns true, the dimensions come from the page of getXFADoc instead of
            // getDoc.
            if (this.viewCtrl.o()) {
                XFAPage xfaPage = this.viewCtrl.getXFADoc().a(this.pageIndex);
                height = xfaPage.e();
                width = xfaPage.b();
            } else {
                PDFPage pdfPage = this.getPdfPage();
                if (pdfPage == null) {
                    // needsLayout stays set, so the next getBounds or getSize call tries again;
                    // until then bounds and size stay empty.
                    return;
                }

                height = pdfPage.i();
                width = pdfPage.f();
            }

            // Dimensions are swapped when the view rotation is 1 or 3
            if (this.viewCtrl.getViewRotation() == 1 || this.viewCtrl.getViewRotation() == 3) {
                float swap = height;
                height = width;
                width = swap;
            }

            float scale = Math.min((float)this.viewSize.x / width, (float)this.viewSize.y / height);
            width *= scale;
            height *= scale;
            int left = (int)((float)this.viewSize.x / 2.0F - width / 2.0F);
            int top = (int)((float)this.viewSize.y / 2.0F - height / 2.0F);
            // Right and bottom mirror left and top, so the rectangle is centered in the cell.
            int right = this.viewSize.x - left;
            int bottom = this.viewSize.y - top;
            this.bounds.set(left, top, right, bottom);
            this.size.set((int)width, (int)height);
            this.needsLayout = false;
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    public boolean isNeedsLayout() {
        return needsLayout;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setPageIndex(int indexPage) {
        pageIndex = indexPage;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (!(object instanceof PageItem)) {
            return false;
        } else {
            return this == object || this.getPageIndex() == ((PageItem)object).getPageIndex();
        }
    }

    /**
     * Passes a one-element array holding this page's index, together with value, to the view
     * control's a and returns its result; the layout is marked stale either way.
     */
    public boolean deletePage(int value) {
        int[] pageIndexes = new int[]{this.getPageIndex()};
        boolean flag = this.viewCtrl.a(pageIndexes, value);
        this.needsLayout = true;
        return flag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public PDFViewCtrl getViewCtrl() {
        return viewCtrl;
    }

    public PDFPage getPdfPage() {
        PDFPage pdfPage = null;

        try {
            pdfPage = viewCtrl.getDoc().a(pageIndex);
        } catch (b_2 e) {
            e.printStackTrace();
        }

        return pdfPage;
    }

    public Rect getBounds() {
        if (needsLayout) {
            computeLayout();
        }

        // A new Rect is returned, so callers may change it without touching the cached bounds.
        return new Rect(bounds);
    }

    /**
     * Falls back to 0 when the page cannot be loaded.
     */
    public int getRotation() {
        try {
            if (getPdfPage() != null) {
                return getPdfPage().h();
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }

        return 0;
    }

    public Point getSize() {
        if (needsLayout) {
            computeLayout();
        }

        return new Point(size);
    }

    public boolean isRendering() {
        return rendering;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setThumbnail(Bitmap bitmap) {
        thumbnail = bitmap;
    }

    public void setSelected(boolean flag) {
        selected = flag;
    }

    public void setRendering(boolean flag) {
        rendering = flag;
    }

    @Override
    public int compareTo(PageItem pageItem) {
        return this.getPageIndex() - pageItem.getPageIndex();
    }
}
