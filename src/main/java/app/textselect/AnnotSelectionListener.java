/*
 * Ends BlankSelectTool's blank-area selection once an annotation becomes current. onAnnotChanged
 * clears the selecting flag and dismisses the tool's quick bar. All other annotation events are
 * ignored. BlankSelectTool registers this listener in its constructor and unregisters it in
 * release().
 */
package app.textselect;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.AnnotEventListener;

class AnnotSelectionListener implements AnnotEventListener {
    final BlankSelectTool owner;

    AnnotSelectionListener(BlankSelectTool owner) {
        this.owner = owner;
    }

    @Override
    public void onAnnotChanged(Annot lastAnnot, Annot currentAnnot) {
        // Deselecting, where currentAnnot is null, leaves an open bar alone.
        if (currentAnnot != null && owner.selecting) {
            owner.selecting = false;
            owner.propertyBar.dismiss();
        }
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotDeleted(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotModified(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotWillDelete(PDFPage page, Annot annot) {
    }
}
