package app.reader.ui.annots;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Told when a change of a page's annotations starts and ends.
 */
public interface PageAnnotCallback {
    void onAnnotStart(PDFPage page, Annot annot);

    void onAnnotEnd(PDFPage page, Annot annot);
}
