/*
 * Tests the comments panel of a reader set up by HostedReader. The panel lists annotations page by
 * page, a row click selects its annotation and closes the popup, and the note dialog edits a
 * comment with undo. Its menu deletes checked comments with their replies and applies redactions,
 * and removing a page removes that page's rows. Each test builds a two-page document in openBook,
 * opens the panel by its tool name, and checks results by saving the document and reading it back
 * with PDFBox. The panel, list and menu are reached by child index, so the tests follow the panel
 * layout's order.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import app.reader.ReaderBook;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class AnnotListPanelTest extends HostedReader {
    /** A row click within half a second of the last click (UiHelper.isDoubleClick(), real time) counts as a double click and is ignored. */
    @Before
    public void waitOutTheDoubleClickGuard() throws InterruptedException {
        // The sleep is real time, so each test starts at least 0.5 s after the previous test's
        // last click.
        Thread.sleep(500);
    }

    /** Page 0: a square "box" and a note replying to it; page 1: a line of text whose start a redaction covers. */
    private void openBook() throws Exception {
        // The lambda fills the new document before the reader opens it.
        openReader("comments.pdf", doc -> {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.addPage(new PDPage(PDRectangle.A4));
            PDAnnotationSquare square = new PDAnnotationSquare();
            square.setRectangle(new PDRectangle(100, 500, 200, 100));
            square.setContents("box");
            square.setAnnotationName("square-1");
            PDAnnotationText reply = new PDAnnotationText();
            reply.setRectangle(new PDRectangle(300, 500, 20, 20));
            reply.setContents("a reply");
            reply.setAnnotationName("reply-1");
            // Links the note to the square as its reply, so deleting the square takes the note
            // with it.
            reply.setInReplyTo(square);
            doc.getPage(0).getAnnotations().add(square);
            doc.getPage(0).getAnnotations().add(reply);
            // PDFBox has no class for redactions, so one is built from a dictionary whose Subtype
            // is Redact.
            COSDictionary redact = new COSDictionary();
            redact.setName(COSName.SUBTYPE, "Redact");
            PDAnnotation redaction = PDAnnotation.createAnnotation(redact);
            // The box covers (50, 50) to (150, 80) in page points.
            redaction.setRectangle(new PDRectangle(50, 50, 100, 30));
            redaction.setAnnotationName("redact-1");
            doc.getPage(1).getAnnotations().add(redaction);
            try (PDPageContentStream text = new PDPageContentStream(doc, doc.getPage(1))) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                // The text starts inside the redaction box at (60, 60) and runs past its right
                // edge at x 150, so only its first words lie under it.
                text.newLineAtOffset(60, 60);
                text.showText("Secret and the rest stays");
                text.endText();
            }
        });
    }

    private PopupWindow openPanel() {
        reader.activateTool("AnnotPanel Module");
        // Runs the posted work that shows the popup before the latest popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The comments panel's view in the panel popup. */
    private android.view.ViewGroup panel(PopupWindow popup) {
        // The panel is the parent of this known view; the list, menu button and menu are its
        // children by index.
        return (android.view.ViewGroup) popup.getContentView().findViewById(ResourceIds2.rv_panel_annot_notify).getParent();
    }

    private ListView list(PopupWindow popup) {
        // Child 1 is the list of rows.
        return (ListView) panel(popup).getChildAt(1);
    }

    /**
     * Opens the panel's menu, picks an entry and confirms it in the dialog that asks.
     */
    private void chooseFromMenu(PopupWindow popup, int position) {
        android.view.ViewGroup content = panel(popup);
        ((android.view.ViewGroup) content.getChildAt(2)).getChildAt(0).performClick();
        ListView menu = (ListView) content.getChildAt(3);
        assertEquals(android.view.View.VISIBLE, menu.getVisibility());
        menu.performItemClick(null, position, position);
        // A picked entry hides the menu before the confirmation dialog is answered.
        assertEquals(android.view.View.GONE, menu.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(ResourceIds2.fx_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<PDAnnotation> saved(int page) throws Exception {
        // Each call writes over the same saved.pdf.
        File out = new File(activity.getCacheDir(), "saved.pdf");
        reader.viewCtrl.getDoc().a(out.getPath(), 0, null);
        // The document is closed when this returns; the annotation list is returned from it.
        try (PDDocument doc = Loader.loadPDF(out)) {
            return doc.getPage(page).getAnnotations();
        }
    }

    @Test
    public void thePanelListsTheAnnotationsByPageAndARowGoesToItsAnnotation() throws Exception {
        openBook();
        PopupWindow popup = openPanel();
        ListView list = list(popup);

        // Three rows: the square, its reply and the redaction.
        assertEquals(3, list.getAdapter().getCount());
        // the click of the test before must not make this one the second of a fast double click
        ReaderBook.waitClick();
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The first row leads to the square, named square-1.
        assertEquals("square-1", manager.getDocumentManager().getCurrentAnnot().l());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aCommentEditedInItsNoteDialogIsSavedAndTheEditUndone() throws Exception {
        openBook();
        ListView list = list(openPanel());
        android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
        // The last child of the row opens the note dialog.
        row.getChildAt(row.getChildCount() - 1).performClick();
        android.view.ViewGroup note = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Inside the note view, child 0 is the text field and child 1 the button that saves it.
        note = (android.view.ViewGroup) note.getChildAt(0);
        EditText text = (EditText) note.getChildAt(0);
        assertEquals("box", text.getText().toString());

        text.setText("a bigger box");
        note.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The saved square carries the edited contents.
        assertEquals("a bigger box", saved(0).get(0).getContents());
        // the edited row stays in the panel with its new contents, its reply under it
        assertEquals(3, list.getAdapter().getCount());
        row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.getChildAt(1)).getText().toString().endsWith("a bigger box"));
        // One undo brings the saved contents back to box.
        assertTrue(manager.getDocumentManager().undo());
        assertEquals("box", saved(0).get(0).getContents());
    }

    @Test
    public void aCheckedCommentIsDeletedWithItsReply() throws Exception {
        openBook();
        PopupWindow popup = openPanel();
        ListView list = list(popup);
        android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(0, null, list);
        ((CheckBox) row.getChildAt(0)).setChecked(true);

        // Entry 1 of the menu deletes the checked comments.
        chooseFromMenu(popup, 1);

        // Page 0 keeps neither the square nor its reply; only the redaction row is left.
        assertEquals(0, saved(0).size());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void applyingTheRedactionsPaintsTheirAreasAndRemovesThem() throws Exception {
        openBook();
        PopupWindow popup = openPanel();

        // Entry 0 of the menu applies the redactions.
        chooseFromMenu(popup, 0);

        assertEquals(0, saved(1).size());
        File out = new File(activity.getCacheDir(), "saved.pdf");
        try (PDDocument doc = Loader.loadPDF(out); InputStream content = doc.getPage(1).getContents()) {
            // The page content now draws the box's rectangle: x 50, y 50, width 100, height 30.
            assertTrue(new String(content.readAllBytes()).contains("50 50 100 30 re"));
            String text = new PDFTextStripper().getText(doc);
            // The text under the box is gone and the rest of the line is kept.
            assertFalse(text, text.contains("Secret"));
            assertTrue(text, text.contains("stays"));
        }
        // The redaction's row goes; the square and its reply stay.
        assertEquals(2, list(popup).getAdapter().getCount());
    }

    @Test
    public void aRemovedPageTakesItsRowsAndTheLaterRowsFollowTheirPage() throws Exception {
        openBook();
        ListView list = list(openPanel());

        // Removing page 0 drops its two rows, and the redaction that was on page 1 is now on page
        // 0.
        assertTrue(reader.viewCtrl.removePages(new int[]{0}));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        ReaderBook.waitClick();
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The one remaining row now leads to redact-1.
        assertEquals("redact-1", manager.getDocumentManager().getCurrentAnnot().l());
    }
}
