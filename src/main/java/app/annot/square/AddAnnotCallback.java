package app.annot.square;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Square;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

/**
 * When the square that the tool drew is written: tells the document manager, records the undo
 * step, and ends the drag (leaving the tool unless it draws continuously).
 */
class AddAnnotCallback implements AnnotEditEvent.Callback {
    final SquareTool tool;
    final PDFPage page;
    final Square square;
    final CreateAnnotSnapshot snapshot;

    AddAnnotCallback(SquareTool tool, PDFPage page, Square square, CreateAnnotSnapshot snapshot) {
        this.tool = tool;
        this.page = page;
        this.square = square;
        this.snapshot = snapshot;
    }

    @Override
    public void onResult(AnnotEditEvent event, boolean success) {
        ExtensionsManager manager = (ExtensionsManager) tool.pdfView.getUIExtensionsManager();
        if (success) {
            manager.getDocumentManager().onAnnotAdded(page, square);
            manager.getDocumentManager().addUndoItem(snapshot);
        }
        tool.drawing = false;
        tool.currentPage = -1;
        tool.lastPoint.set(0, 0);
        tool.pdfView.invalidate();
        if (!tool.continuous)
            manager.setCurrentToolHandler((ViewerTouchListener) null);
    }
}
