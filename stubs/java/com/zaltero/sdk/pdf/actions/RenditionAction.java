// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.actions;

import com.zaltero.sdk.pdf.Rendition;
import com.zaltero.sdk.pdf.annots.Screen;

// A rendition action: PDFBox has no counterpart, so it is plain state
public class RenditionAction extends Action {
    int operation;
    Screen screen;
    Rendition rendition;

    public RenditionAction(Action action) {
        super(action.doc, action.type);
    }

    // Operation (0: play)
    public void b(int operation) {
        this.operation = operation;
    }

    public void a(Screen screen) {
        this.screen = screen;
    }

    public void a(Rendition rendition, int index) {
        this.rendition = rendition;
    }

    public Rendition getRendition() {
        return rendition;
    }
}
