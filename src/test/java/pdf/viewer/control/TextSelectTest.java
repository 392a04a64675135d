/*
 * Exercises the text select tool on a page that shows one line of text. A drag over the second
 * word opens a menu whose items copy it or mark it as squiggly or strike-out. A tap on empty page
 * opens another menu whose items add a note or start the redact tool. Saved annotations are read
 * back through saved and undone or redone through the document manager. The last tests check when
 * the blank menu appears and when it is dropped: unloaded modules, a selected annotation,
 * dismissal and a change of tool.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.res.drawable.annots.note.NoteModule;
import app.textselect.TextSelectTool;

@RunWith(RobolectricTestRunner.class)
public class TextSelectTest extends HostedReader {
    /** A book whose page shows "Hello world" in 20 pt Helvetica from (72, 700). */
    private void openBook() throws Exception {
        openReader("text.pdf", doc -> {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            // The try block closes the content stream before openReader goes on with the book.
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 20);
                // The baseline starts at (72, 700); with Helvetica widths, "Hello " takes
                // 2556/1000 × 20 ≈ 51.1 points, so "world" runs from about x 123.1 to 170.9.
                content.newLineAtOffset(72, 700);
                content.showText("Hello world");
                content.endText();
            }
        });
    }

    private PointF display(float x, float y) {
        PointF point = new PointF(x, y);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        return point;
    }

    private void touch(int action, PointF point) {
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects "world" by a drag over it and picks an item of the menu that opens. */
    private void selectWorldAndPick(int item) {
        reader.activateTool("TextSelect Module");
        // The drag runs along y 705, just above the baseline, from x 136, inside the "w" (about
        // 123.1 to 137.6), to 180, past the word's end; the copy test shows the whole "world" is
        // still taken.
        touch(MotionEvent.ACTION_DOWN, display(136, 705));
        touch(MotionEvent.ACTION_MOVE, display(180, 705));
        touch(MotionEvent.ACTION_UP, display(180, 705));
        // The caller passes the view tag of the menu item to click.
        manager.getRootView().findViewWithTag(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedTextIsCopiedToTheClipboard() throws Exception {
        openBook();
        selectWorldAndPick(1);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("world", clipboard.getText().toString());
        // After the copy, the tool's property bar is hidden; the last test shows it appears once
        // text is selected.
        assertFalse(((TextSelectTool) manager.getCurrentToolHandler()).getPropertyBar().isShowing());
    }

    @Test
    public void aSquigglyOverTheSelectionIsSavedAndUndoAndRedoTakeItOutAndBack() throws Exception {
        openBook();
        selectWorldAndPick(32);

        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        PDAnnotationTextMarkup squiggly = (PDAnnotationTextMarkup) annots.get(0);
        assertEquals("Squiggly", squiggly.getSubtype());
        assertEquals("world", squiggly.getContents());
        float[] quad = squiggly.getQuadPoints();
        assertEquals(8, quad.length);
        // x1 and x2 of the first two points bracket "world" at about 123 to 171, and y1 lies above
        // the baseline 700 while y3 lies below it, so the quad spans the line's height.
        assertTrue(quad[0] > 120 && quad[2] < 200 && quad[1] > 700 && quad[5] < 700);

        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved().size());
        assertTrue(manager.getDocumentManager().redo());
        shadowOf(Looper.getMainLooper()).idle();
        annots = saved();
        assertEquals(squiggly.getAnnotationName(), annots.get(0).getAnnotationName());
        // Redo gives back the same annotation name and the same quad points within 0.01, not a new
        // markup.
        assertArrayEquals(quad, ((PDAnnotationTextMarkup) annots.get(0)).getQuadPoints(), 0.01f);
    }

    @Test
    public void aStrikeOutIsSavedOverTheSelection() throws Exception {
        openBook();
        selectWorldAndPick(33);

        PDAnnotationTextMarkup strikeOut = (PDAnnotationTextMarkup) saved().get(0);
        assertEquals("StrikeOut", strikeOut.getSubtype());
        assertEquals("world", strikeOut.getContents());
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved().size());
    }

    /** A tap with the TextSelect tool on the blank area at (300, 300), away from the text. */
    private void tapBlank() {
        touch(MotionEvent.ACTION_DOWN, display(300, 300));
        // The up comes at the same point with no move, so the tool treats it as a tap, not a drag.
        touch(MotionEvent.ACTION_UP, display(300, 300));
    }

    /** Is the blank-area menu up (its redact item is shown while the Redact Module is loaded). */
    private boolean blankMenuShowing() {
        return manager.getRootView().findViewWithTag(19) != null;
    }

    @Test
    public void aTapOnABlankAreaOpensItsMenuWhoseNoteIsSavedThereAndUndoneAndRedone() throws Exception {
        openBook();
        reader.activateTool("TextSelect Module");
        tapBlank();

        assertFalse(((TextSelectTool) manager.getCurrentToolHandler()).getPropertyBar().isShowing());
        assertTrue(blankMenuShowing());
        assertEquals(null, manager.getRootView().findViewWithTag(12));
        manager.getRootView().findViewWithTag(11).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(blankMenuShowing());
        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        assertEquals("Text", annots.get(0).getSubtype());
        PDRectangle rect = annots.get(0).getRectangle();
        // The note's lower-left x and upper-right y both equal the tapped 300, so the note extends
        // right of and below the tap.
        assertEquals(300, rect.getLowerLeftX(), 0.5f);
        assertEquals(300, rect.getUpperRightY(), 0.5f);
        String name = annots.get(0).getAnnotationName();
        // Undo and redo are checked against saved here without idling the main looper in between.
        assertTrue(manager.getDocumentManager().undo());
        assertEquals(0, saved().size());
        assertTrue(manager.getDocumentManager().redo());
        assertEquals(name, saved().get(0).getAnnotationName());
    }

    @Test
    public void theBlankMenuLeavesOutTheItemsWhoseModuleIsNotLoaded() throws Exception {
        openBook();
        reader.activateTool("TextSelect Module");
        manager.getModuleByName("Note Module").unloadModule();
        // With the Note Module unloaded the menu still opens with its redact item; the next blank
        // tap, made while the menu is up, closes it.
        tapBlank();
        assertTrue(manager.getRootView().findViewWithTag(19) != null);
        assertEquals(null, manager.getRootView().findViewWithTag(11));
        tapBlank();
        assertEquals(null, manager.getRootView().findViewWithTag(19));

        manager.getModuleByName("Redact Module").unloadModule();
        // A new NoteModule loaded after the Redact Module is unloaded brings the note item back
        // while the redact item stays out.
        new NoteModule(activity, reader.viewCtrl, manager).loadModule();
        tapBlank();
        assertTrue(manager.getRootView().findViewWithTag(11) != null);
        assertEquals(null, manager.getRootView().findViewWithTag(19));
    }

    @Test
    public void theRedactItemStartsTheRedactToolWhoseDragMarksAnAreaForRedaction() throws Exception {
        openBook();
        reader.activateTool("TextSelect Module");
        tapBlank();
        manager.getRootView().findViewWithTag(19).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Redact Tool", manager.getCurrentToolHandler().getType());
        assertFalse(blankMenuShowing());
        // The drag from (100, 400) to (200, 350) gives a redact rectangle whose lower-left corner
        // is (100, 350), the smaller x and y of the two points.
        touch(MotionEvent.ACTION_DOWN, display(100, 400));
        touch(MotionEvent.ACTION_MOVE, display(200, 350));
        touch(MotionEvent.ACTION_UP, display(200, 350));
        List<PDAnnotation> annots = saved();
        assertEquals("Redact", annots.get(0).getSubtype());
        assertEquals(100, annots.get(0).getRectangle().getLowerLeftX(), 0.5f);
        assertEquals(350, annots.get(0).getRectangle().getLowerLeftY(), 0.5f);
        assertTrue(manager.getDocumentManager().undo());
        assertEquals(0, saved().size());
    }

    @Test
    public void selectingAnAnnotationCancellingOrChangingToolsDropsTheSelectionAndTheMenus() throws Exception {
        openBook();
        reader.activateTool("TextSelect Module");
        tapBlank();
        manager.getRootView().findViewWithTag(11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapBlank();
        assertTrue(blankMenuShowing());
        // The first annotation of page 0 is the note added above; making it current closes the
        // blank menu.
        manager.getDocumentManager().setCurrentAnnot(reader.viewCtrl.getDoc().a(0).c(0));
        assertFalse(blankMenuShowing());

        manager.getDocumentManager().setCurrentAnnot(null);
        // A down at x 136 and an up at 180, with no move between, still selects text and shows the
        // property bar.
        touch(MotionEvent.ACTION_DOWN, display(136, 705));
        touch(MotionEvent.ACTION_UP, display(180, 705));
        TextSelectTool tool = (TextSelectTool) manager.getCurrentToolHandler();
        assertTrue(tool.getPropertyBar().isShowing());
        manager.getDocumentManager().setCurrentAnnot(reader.viewCtrl.getDoc().a(0).c(0));
        assertFalse(tool.getPropertyBar().isShowing());

        // with an annotation selected, a blank tap only deselects it
        tapBlank();
        // The first blank tap after a selection only clears the current annotation, so the menu
        // needs a second tap.
        assertEquals(null, manager.getDocumentManager().getCurrentAnnot());
        assertFalse(blankMenuShowing());
        tapBlank();
        assertTrue(blankMenuShowing());
        manager.triggerDismissMenu();
        assertFalse(blankMenuShowing());
        tapBlank();
        assertTrue(blankMenuShowing());
        reader.activateTool("Square Module");
        assertFalse(blankMenuShowing());
    }
}
