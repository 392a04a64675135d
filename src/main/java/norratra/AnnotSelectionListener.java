/*
 * When an annotation event starts, the owning AnnotListPanel is refreshed and then reloaded from
 * page 0. The end event leaves the panel untouched.
 */
package norratra;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.PageAnnotCallback;

class AnnotSelectionListener implements PageAnnotCallback {
    private final AnnotListPanel owner;

    AnnotSelectionListener(AnnotListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAnnotStart(PDFPage page, Annot annot) {
        owner.refresh();
        owner.loadPage(0);
    }

    @Override
    public void onAnnotEnd(PDFPage page, Annot annot) {
    }
}
