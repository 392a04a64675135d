/*
 * Base class for annotation edit handlers. Subclasses must implement the handlers for modes 1 to 3
 * and may override the one for mode 4. dispatchByMode chooses one of them from the inherited mode
 * field. AnnotTask calls dispatchByMode, and its boolean becomes the result passed to the
 * callback.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.annot.AnnotToolBase;

public abstract class BaseAnnotHandler extends AnnotEditEvent {
    public Annot annot;
    public PDFViewCtrl pdfViewCtrl;
    public AnnotToolBase annotHandler;
    public boolean active;

    public abstract boolean handleMode1();
    /**
     * Returns false by default, so mode 4 reports failure unless a subclass overrides it.
     */
    public boolean handleMode4() { return false; }
    public abstract boolean handleMode2();
    public abstract boolean handleMode3();

    // runs the handler that matches the current mode
    protected boolean dispatchByMode() {
        switch (this.mode) {
            case 4:
                return handleMode4();
            case 1:
                return handleMode1();
            case 2:
                return handleMode2();
            case 3:
                return handleMode3();
            default:
                // Any other mode value returns false and calls no handler.
                return false;
        }
    }
}
