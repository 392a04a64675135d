/*
 * Applies an AnnotCommand's values to an annotation cast to c_2, choosing the handler by the mode
 * given at construction. Each handler makes all its calls inside one try and reports the outcome
 * as a boolean. When any call throws b_2, the trace is printed and false is returned, and calls
 * made before the throw stay applied.
 */
package app.annot.command;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.c_2;
import com.zaltero.uiextensions.annots.common.BaseAnnotHandler;

/**
 * Writes a command to a squiggly: mode 1 every value of a new one, mode 2 its colour and opacity,
 * mode 3 removes it from its page.
 */
class AnnotOperationHandler extends BaseAnnotHandler {
    /**
     * The command is kept as annotHandler, and the handlers cast it back to AnnotCommand, so it
     * must be one.
     */
    AnnotOperationHandler(int mode, AnnotCommand command, c_2 annot, PDFViewCtrl pdfViewCtrl) {
        this.mode = mode;
        this.annotHandler = command;
        this.annot = annot;
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public boolean handleMode1() {
        AnnotCommand command = (AnnotCommand) annotHandler;
        c_2 squiggly = (c_2) annot;
        try {
            squiggly.a(command.color);
            squiggly.a(command.opacity);
            squiggly.setQuadPoints(command.quadPoints);
            squiggly.a(com.zaltero.uiextensions.utils.UiHelper.toPdfRect(command.bbox));
            // Null contents are skipped, which leaves the annotation's own contents as they are.
            if (command.contents != null)
                squiggly.a(command.contents);
            squiggly.b(command.annot);
            squiggly.b(4);
            // The modified date is taken at the time of the write, not from the command.
            squiggly.a(com.zaltero.uiextensions.utils.AnnotValues.now());
            squiggly.o();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean handleMode2() {
        AnnotCommand command = (AnnotCommand) annotHandler;
        try {
            // Only colour, opacity and a fresh modified date are passed on, so quad points, box
            // and contents stay as they are.
            annot.a(command.color);
            ((c_2) annot).a(command.opacity);
            annot.a(com.zaltero.uiextensions.utils.AnnotValues.now());
            annot.o();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean handleMode3() {
        try {
            ((c_2) annot).z();
            annot.i().b(annot);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }
}
