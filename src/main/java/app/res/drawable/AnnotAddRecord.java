/*
 * The name nm is fixed in the constructor, so a redo after an undo recreates the annotation under
 * the same name, and the next undo can find it again.
 */
package app.res.drawable;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;

import app.annot.AnnotToolBase;
import app.reader.ui.annots.info.AnnotInfo;

/**
 * The undo record of an annotation added from its info (AnnotModule.addAnnot): redo adds it under
 * its unique name, undo removes it.
 */
class AnnotAddRecord extends AnnotToolBase {
    private final PDFViewCtrl pdfViewCtrl;
    private final int pageIndex;
    private final AnnotInfo info;
    private final String nm;

    AnnotAddRecord(PDFViewCtrl pdfViewCtrl, int pageIndex, AnnotInfo info, String nm) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.pageIndex = pageIndex;
        this.info = info;
        this.nm = nm;
    }

    /**
     * Looked up through the view on every call; ExtensionsManager registers itself on the view in
     * its constructor.
     */
    private AnnotModule documentManager() {
        return ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
    }

    @Override
    public boolean redo() {
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot annot = page.a(info.getType(), com.zaltero.uiextensions.utils.UiHelper.toPdfRect(info.getRect()));
            annot.b(nm);
            annot.b(info.getFlags());
            // Contents, author, subject and intent are applied only when non-null, and the last
            // three only to Markup annotations.
            if (info.getContents() != null)
                annot.a(info.getContents());
            if (annot instanceof Markup) {
                if (info.getAuthor() != null)
                    ((Markup) annot).e(info.getAuthor());
                if (info.getSubject() != null)
                    ((Markup) annot).d(info.getSubject());
                if (info.getIntent() != null)
                    ((Markup) annot).c(info.getIntent());
            }
            // Tells the annotation listeners and sets the document's modified flag.
            documentManager().onAnnotAdded(page, annot);
            pdfViewCtrl.invalidate();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean undo() {
        // False when no annotation on the page has the name nm; AnnotModule.undo then keeps the
        // record on the undo stack.
        return documentManager().removeAnnot(pdfViewCtrl.getDoc().a(pageIndex), nm);
    }
}
