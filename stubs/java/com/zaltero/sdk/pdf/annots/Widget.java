// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.pdf.interform.Field;

public class Widget extends Annot {
    // The form field of this widget
    public Field q() {
        return new Field(dict());
    }
}
