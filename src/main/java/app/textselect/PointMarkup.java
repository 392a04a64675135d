/*
 * AnnotInfo describing a point-markup annotation that PropertyBarItemListener passes to addAnnot.
 * It carries only a point and a page index. It reports type 1 and the module name "TextSelect
 * Module", and returns zero or null for border, flags, opacity, contents, date, author, subject,
 * intent and label.
 */
package app.textselect;

import android.graphics.PointF;
import android.graphics.RectF;

import com.zaltero.sdk.common.DateTime;

import app.reader.ui.annots.info.AnnotInfo;

class PointMarkup implements AnnotInfo {
    private PointF point = new PointF();
    private int pageIndex;

    public PointMarkup(PointF point, int pageIndex) {
        // The coordinates are copied into this object's own PointF, so later changes to the
        // caller's point do not move the markup.
        this.point.set(point.x, point.y);
        this.pageIndex = pageIndex;
    }

    @Override
    public RectF getRect() {
        // The rect has zero size at the point: (120, 340) gives RectF(120, 340, 120, 340).
        return new RectF(point.x, point.y, point.x , point.y);
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getType() {
        // BlankSelectTool only offers item 11 when a handler for this same type number is
        // registered.
        return 1;
    }

    @Override
    public int getBorderWidth() { return 0; }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public float getOpacity() {
        return 0;
    }

    @Override
    public String getContents() {
        return null;
    }

    @Override
    public DateTime getModifiedDate() {
        return null;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public String getSubject() {
        return null;
    }

    @Override
    public String getIntent() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getModuleName() {
        return "TextSelect Module";
    }
}
