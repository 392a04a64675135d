/*
 * Writes an author and title into the generated book with PDFBox and hands the file to the view
 * control again. It then checks that the document-info dialog shows them, along with the file
 * name, the security text and a text set on the module.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class DocumentInfoTest {
    @Test
    public void theInfoItemShowsTheDocumentsProperties() throws Exception {
        ReaderBook book = new ReaderBook("page");
        // The try block saves and closes the document before its path goes back to the view
        // control, so the view control receives the rewritten file.
        try (PDDocument doc = Loader.loadPDF(book.file)) {
            doc.getDocumentInformation().setAuthor("Ann Author");
            doc.getDocumentInformation().setTitle("Reader One");
            doc.save(book.file);
        }
        book.viewCtrl.a(book.file.getPath(), null);
        ReaderBook.idle();
        DocumentInfoModule module = (DocumentInfoModule) book.manager.getModuleByName("DocumentInfo Module");
        // The free text is set before the click, and the dialog shows it under rv_doc_info_text.
        module.setInfo("Grade 3, unit 1");

        module.infoItem.getContentView().performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("book.pdf", text(dialog, ResourceIds2.rv_doc_info_fileinfo_name_value));
        assertEquals("Ann Author", text(dialog, ResourceIds2.rv_doc_info_fileinfo_author_value));
        assertEquals("Reader One", text(dialog, ResourceIds2.rv_doc_info_fileinfo_title));
        assertEquals("No security", text(dialog, ResourceIds2.rv_doc_info_security_content));
        assertEquals("Grade 3, unit 1", text(dialog, com.valrevio.clickread.R.id.rv_doc_info_text));
    }

    /**
     * If the id is missing, findViewById returns null and the getText call throws
     * NullPointerException, which fails the test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
