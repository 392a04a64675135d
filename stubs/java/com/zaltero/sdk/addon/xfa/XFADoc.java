// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

import com.zaltero.sdk.pdf.PDFDoc;

import java.util.HashMap;
import java.util.Map;

// An XFA form. PDFBox lays out no XFA, so its pages and widgets are the document's pages and the
// widgets of their form fields; the values typed are written to those fields.
public class XFADoc {
    final PDFDoc doc;
    DocProviderCallback callback;
    private final Map<Integer, XFAPage> pages = new HashMap<>();
    private XFAWidget focused;

    public XFADoc(PDFDoc doc) {
        this.doc = doc;
    }

    public PDFDoc getDoc() {
        return doc;
    }

    // Page count
    public int b() {
        return doc == null ? 0 : doc.i();
    }

    public XFAPage a(int pageIndex) {
        XFAPage page = pages.get(pageIndex);
        if (page == null) {
            page = new XFAPage(this, pageIndex);
            pages.put(pageIndex, page);
        }
        return page;
    }

    public void a(DocProviderCallback callback) {
        this.callback = callback;
    }

    // Moves the focus to a widget: the one that had it is exited (event 1), the new one entered (event 0)
    public void a(XFAWidget widget) {
        XFAWidget old = focused;
        focused = widget;
        if (callback != null && old != null)
            callback.a(old, 1);
        if (callback != null && widget != null)
            callback.a(widget, 0);
    }

    // Types a character into the focused text widget
    public boolean a(char c) {
        if (focused == null || focused.e() != 7 || focused.g())
            return false;
        focused.a(focused.h() + c);
        return true;
    }
}
