/*
 * Feeds the document manager's annotation events into PdfViewControl's modified flag. When an
 * annot is added, modified or deleted and its k() returns 9, 4 or 15, the flag is set, so
 * saveModified writes the book back on close. The will-delete and changed callbacks do nothing,
 * and a b_2 from k() is printed and leaves the flag as it was.
 */
package pdf.viewer.control;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

class AnnotEventListener implements app.reader.ui.annots.AnnotEventListener {
    final PdfViewControl control;

    AnnotEventListener(PdfViewControl control) {
        this.control = control;
    }

    @Override
    public void onAnnotWillDelete(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
        try {
            if (annot.k() == 9
                    || annot.k() == 4
                    || annot.k() == 15) {
                // This listener only sets the flag; it is cleared when a document starts opening
                // and on release.
                control.modified = true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotModified(PDFPage page, Annot annot) {
        try {
            if (annot.k() == 9
                    || annot.k() == 4
                    || annot.k() == 15) {
                control.modified = true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotDeleted(PDFPage page, Annot annot) {
        try {
            if (annot.k() == 9
                    || annot.k() == 4
                    || annot.k() == 15) {
                control.modified = true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotChanged(Annot oldAnnot, Annot newAnnot) {

    }
}
