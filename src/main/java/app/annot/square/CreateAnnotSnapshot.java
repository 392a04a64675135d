package app.annot.square;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * The values of a new square: undo removes it, redo adds it again.
 */
class CreateAnnotSnapshot extends AnnotSnapshot {
    int borderStyle;
    float lineWidth;
    int type;

    CreateAnnotSnapshot(PDFViewCtrl pdfView) {
        super(pdfView);
    }

    @Override
    public boolean undo() {
        return remove();
    }

    @Override
    public boolean redo() {
        return add();
    }
}
