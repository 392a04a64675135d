// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

import com.zaltero.sdk.common.fxcrt.PointF;
import com.zaltero.sdk.common.fxcrt.RectF;

// The host side of an XFA form; the stand-in shows no XFA, so it calls none of these
public abstract class DocProviderCallback {
    public abstract void a();

    public abstract void a(XFADoc doc, int type, int options, int valueToSave);

    public abstract void a(int pageIndex, int flags);

    public abstract void a(XFAWidget widget, int eventType);

    public abstract void a(XFADoc doc, int state);

    public abstract void d(XFADoc doc);

    public abstract boolean a(int pageIndex, PointF point);

    public abstract void a(XFADoc doc, String path);

    public abstract void b(XFADoc doc, String path);

    public abstract boolean a(XFADoc doc, String path, int type, int flags, String encoding);

    public abstract int a(XFADoc doc);

    public abstract void a(XFAWidget widget);

    public abstract int b(XFADoc doc);

    public abstract void a(int pageIndex, RectF rect, int flags);

    public abstract void a(int pageIndex, boolean visible, RectF rect);

    public abstract boolean a(int pageIndex, float minHeight, float maxHeight, RectF rect, RectF popup);

    public abstract String c(XFADoc doc);

    public abstract void c(XFADoc doc, String path);
}
