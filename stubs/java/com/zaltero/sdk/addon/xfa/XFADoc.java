// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

// An XFA form: PDFBox shows no XFA, so a document has none of its pages
public class XFADoc {
    DocProviderCallback callback;

    // Page count
    public int b() {
        return 0;
    }

    public XFAPage a(int pageIndex) {
        return new XFAPage();
    }

    public void a(DocProviderCallback callback) {
        this.callback = callback;
    }
}
