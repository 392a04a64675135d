package app.annot.command;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * The record of a removed squiggly: undo adds it again with its values, redo removes it.
 */
class AnnotSelection extends AnnotCommand {
    AnnotSelection(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    private AnnotUndoRedo added() {
        AnnotUndoRedo added = new AnnotUndoRedo(pdfViewCtrl);
        added.pageIndex = pageIndex;
        added.annot = annot;
        added.color = color;
        added.opacity = opacity;
        added.bbox = bbox;
        added.quadPoints = quadPoints;
        added.contents = contents;
        return added;
    }

    @Override
    public boolean undo() {
        return added().redo();
    }

    @Override
    public boolean redo() {
        return added().undo();
    }
}
