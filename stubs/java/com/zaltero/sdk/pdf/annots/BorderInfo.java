// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

public class BorderInfo {
    private float width;

    public BorderInfo() {
        this(1);
    }

    BorderInfo(float width) {
        this.width = width;
    }

    // Width
    public float e() {
        return width;
    }

    public void b(float width) {
        this.width = width;
    }
}
