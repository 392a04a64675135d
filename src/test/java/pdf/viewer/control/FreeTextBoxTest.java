/*
 * Opens a book whose single free text box spans (100, 650) to (300, 700) in page coordinates and
 * selects it with a press inside at (150, 680). Each test then changes the box through its editor
 * or quick bar and checks the change in the file written out and across undo and redo. Deselection
 * is a press at (400, 300), outside the box, and undo and redo results are read after the main
 * looper runs.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.annot.freetext.action.FreeTextEditor;
import app.res.drawable.AnnotModule;

/** A plain free text (a text box) goes to its own handler, which restyles, moves and deletes it, each undoable. */
@RunWith(RobolectricTestRunner.class)
public class FreeTextBoxTest extends HostedReader {
    private void openBookWithABox() throws Exception {
        openReader("textbox.pdf", doc -> {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            PDAnnotationFreeText box = new PDAnnotationFreeText();
            // PDRectangle takes x, y, width and height, so the box covers x 100 to 300 and y 650
            // to 700.
            box.setRectangle(new PDRectangle(100, 650, 200, 50));
            box.setContents("Hello");
            box.setAnnotationName("box-1");
            // The appearance string sets an 18 pt font and a fill of 0 0 1 rg, the colour that
            // undo must bring back.
            box.setDefaultAppearance("/Helvetica 18.0 Tf 0.000 0.000 1.000 rg");
            page.getAnnotations().add(box);
        });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PDAnnotationFreeText savedBox() throws Exception {
        List<PDAnnotation> annots = saved();
        return annots.isEmpty() ? null : (PDAnnotationFreeText) annots.get(0);
    }

    @Test
    public void aTextBoxRestyledIsSavedWithItsNewColourWhenAPressAwayDeselectsItAndUndoAndRedoSwapTheColours() throws Exception {
        openBookWithABox();
        touch(MotionEvent.ACTION_DOWN, 150, 680);
        // The handler is fetched by the number 100 and cast to FreeTextEditor. Its quick bar
        // showing proves the press selected the box.
        FreeTextEditor editor = (FreeTextEditor) manager.getAnnotHandler(100);
        assertTrue(editor.getQuickBar().isShowing());

        // The ARGB value 0xFF00FF00 has a full green channel and no red or blue, so the saved
        // string must read 0.000 1.000 0.000 rg.
        editor.setFontColor(0xFF00FF00);
        // a press away from the box deselects it, which writes the change
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        assertNull(manager.getDocumentManager().getCurrentAnnot());
        assertFalse(editor.getQuickBar().isShowing());
        PDAnnotationFreeText box = savedBox();
        assertTrue(box.getDefaultAppearance(), box.getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 0.000 1.000 0.000 rg"));
        // No IT (intent) entry is written, so the restyled box stays a plain free text.
        assertNull(box.getCOSObject().getNameAsString("IT"));

        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        idle();
        assertTrue(savedBox().getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 0.000 0.000 1.000 rg"));
        assertTrue(documentManager.redo());
        idle();
        assertTrue(savedBox().getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 0.000 1.000 0.000 rg"));
    }

    @Test
    public void aTextBoxDeletedFromItsQuickBarComesBackWholeOnUndo() throws Exception {
        openBookWithABox();
        touch(MotionEvent.ACTION_DOWN, 150, 680);
        // The view tagged 2 in the root, here on the quick bar, deletes the box; after idling, the
        // saved page has no annotation.
        manager.getRootView().findViewWithTag(2).performClick();
        idle();
        assertNull(savedBox());

        assertTrue(manager.getDocumentManager().undo());
        idle();
        PDAnnotationFreeText box = savedBox();
        assertEquals("Hello", box.getContents());
        assertEquals("box-1", box.getAnnotationName());
        assertTrue(box.getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 0.000 0.000 1.000 rg"));
        // The restored box keeps its name, text, colour and a left edge at 100 within 1 unit, so
        // undo brings back the whole box, not a default one.
        assertEquals(100, box.getRectangle().getLowerLeftX(), 1);
        assertTrue(manager.getDocumentManager().redo());
        idle();
        assertNull(savedBox());
    }

    @Test
    public void aTextBoxDraggedIsSavedInItsNewPlaceAndUndoPutsItBack() throws Exception {
        openBookWithABox();
        touch(MotionEvent.ACTION_DOWN, 150, 680);
        // The drag moves by (+50, -100), so the lower-left corner goes from (100, 650) to (150,
        // 550), which the checks allow within 2 units.
        touch(MotionEvent.ACTION_MOVE, 200, 580);
        touch(MotionEvent.ACTION_UP, 200, 580);
        touch(MotionEvent.ACTION_DOWN, 400, 300);

        assertEquals(150, savedBox().getRectangle().getLowerLeftX(), 2);
        assertEquals(550, savedBox().getRectangle().getLowerLeftY(), 2);
        assertTrue(manager.getDocumentManager().undo());
        idle();
        assertEquals(100, savedBox().getRectangle().getLowerLeftX(), 2);
        assertEquals(650, savedBox().getRectangle().getLowerLeftY(), 2);
    }

    @Test
    public void aTextBoxsTextEditedInPlaceIsInTheBoxAsTypedAndUndoAndRedoSwapTheTexts() throws Exception {
        openBookWithABox();
        touch(MotionEvent.ACTION_DOWN, 150, 680);
        // the quick bar is the root's last child (the annotation toolbar's audio item has tag 5 too)
        ViewGroup root = manager.getRootView();
        root.getChildAt(root.getChildCount() - 1).findViewWithTag(5).performClick();
        EditText field = null;
        // Every child of the root is checked and the last EditText found is kept as the in-place
        // field.
        for (int i = 0; i < manager.getRootView().getChildCount(); i++) {
            if (manager.getRootView().getChildAt(i) instanceof EditText)
                field = (EditText) manager.getRootView().getChildAt(i);
        }
        field.setText("Hello there");
        // The typed text reaches the saved file at once, before the box is deselected.
        assertEquals("Hello there", savedBox().getContents());
        reader.viewCtrl.draw(new Canvas(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)));

        touch(MotionEvent.ACTION_DOWN, 400, 300);
        assertNull(manager.getDocumentManager().getCurrentAnnot());
        // Deselection removes the in-place field from the view tree.
        assertEquals(null, field.getParent());
        PDAnnotationFreeText box = savedBox();
        assertEquals("Hello there", box.getContents());
        assertEquals(100, box.getRectangle().getLowerLeftX(), 1);
        // The left edge at 100 and the top at 700 are where they were, so editing the text leaves
        // those two edges in place.
        assertEquals(700, box.getRectangle().getUpperRightY(), 1);
        assertTrue(manager.getDocumentManager().undo());
        idle();
        assertEquals("Hello", savedBox().getContents());
        assertTrue(manager.getDocumentManager().redo());
        idle();
        assertEquals("Hello there", savedBox().getContents());
    }
}
