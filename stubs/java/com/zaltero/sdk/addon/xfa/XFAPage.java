// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

// An XFA page: plain state, with no widgets
public class XFAPage {
    // Width and height
    public float b() {
        return 0;
    }

    public float e() {
        return 0;
    }

    // Widget count
    public int d() {
        return 0;
    }

    public XFAWidget a(int index) {
        return new XFAWidget();
    }
}
