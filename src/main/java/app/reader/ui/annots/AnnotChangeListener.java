package app.reader.ui.annots;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Told when an annotation is added to or removed from a page of a list it shows.
 */
public interface AnnotChangeListener {
    void onAnnotAdded(PDFPage page, Annot annot);

    void onAnnotRemoved(PDFPage page, Annot annot);
}
