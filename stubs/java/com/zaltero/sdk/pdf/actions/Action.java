// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.actions;

import com.zaltero.sdk.pdf.PDFDoc;

// An action of a type (16: rendition); plain state
public class Action {
    final PDFDoc doc;
    final int type;

    Action(PDFDoc doc, int type) {
        this.doc = doc;
        this.type = type;
    }

    public static Action a(PDFDoc doc, int type) {
        return new Action(doc, type);
    }
}
