/*
 * Relays annotation add and remove events to AnnotListPanel. An addition notifies the list adapter
 * and posts message 4 to the panel's handler. A removal is handed to refreshAnnot with the page
 * and annotation.
 */
package norratra;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.AnnotChangeListener;

class AnnotEventForwarder implements AnnotChangeListener {
    private final AnnotListPanel owner;

    AnnotEventForwarder(AnnotListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
        owner.adapter.notifyDataSetChanged();
        owner.handler.sendEmptyMessage(4);
    }

    @Override
    public void onAnnotRemoved(PDFPage page, Annot annot) {
        owner.refreshAnnot(page, annot);
    }
}
