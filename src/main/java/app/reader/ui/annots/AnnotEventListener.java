package app.reader.ui.annots;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Annotation events of the document manager (AnnotModule).
 */
public interface AnnotEventListener {
    void onAnnotAdded(PDFPage page, Annot annot);

    void onAnnotWillDelete(PDFPage page, Annot annot);

    void onAnnotDeleted(PDFPage page, Annot annot);

    void onAnnotModified(PDFPage page, Annot annot);

    /**
     * The current (selected) annotation changed from oldAnnot to newAnnot.
     */
    void onAnnotChanged(Annot oldAnnot, Annot newAnnot);
}
