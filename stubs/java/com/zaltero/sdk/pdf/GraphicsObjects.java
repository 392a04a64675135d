// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

public class GraphicsObjects {
    // Is empty (no object behind it)
    public boolean c() {
        return false;
    }
}
