// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.pdf.interform.Field;

// A signature field
public class Signature {
    final Field field;

    public Signature(Field field) {
        this.field = field;
    }
}
