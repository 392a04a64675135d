// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

import com.zaltero.sdk.common.fxcrt.RectF;

// An XFA widget: plain state
public class XFAWidget {
    // Rectangle
    public RectF c() {
        return new RectF();
    }

    // Type
    public int e() {
        return 0;
    }

    // Is empty
    public boolean g() {
        return true;
    }
}
