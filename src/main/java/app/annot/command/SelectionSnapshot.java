/*
 * Records one colour and opacity change, so that undo or redo can apply either side through a
 * mode-2 AnnotOperationHandler.
 */
package app.annot.command;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.c_2;

import app.res.drawable.ExtensionsManager;

/**
 * The record of a squiggly's new colour and opacity: undo writes the old ones back, redo the new.
 */
class SelectionSnapshot extends AnnotCommand {
    /**
     * These hold the values from before the change, while the inherited color and opacity hold the
     * new ones.
     */
    int oldColor;
    float oldOpacity;

    SelectionSnapshot(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    private boolean write(int color, float opacity) {
        // The annotation is looked up again on each call from pageIndex and annot. When that
        // lookup gives no c_2, null included, nothing is written and false is returned.
        PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
        Annot squiggly = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, annot);
        if (!(squiggly instanceof c_2))
            return false;
        // A fresh record carries only the chosen pair, so this record's own fields stay unchanged
        // between undo and redo.
        SelectionSnapshot values = new SelectionSnapshot(pdfViewCtrl);
        values.color = color;
        values.opacity = opacity;
        pdfViewCtrl.a(new com.zaltero.uiextensions.annots.common.AnnotTask(new AnnotOperationHandler(2, values, (c_2) squiggly, pdfViewCtrl), null));
        // True only means the task was handed to the view, not that the write succeeded, since the
        // task has no callback.
        return true;
    }

    @Override
    public boolean undo() {
        return write(oldColor, oldOpacity);
    }

    @Override
    public boolean redo() {
        return write(color, opacity);
    }
}
