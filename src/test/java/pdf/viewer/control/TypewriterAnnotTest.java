/*
 * Checks typewriter free-text annotations on a one-page A4 book. They are added either through the
 * handler taken from getAnnotHandler(3), or by tapping with the typewriter tool and typing into
 * the EditText it places in the root view. Each test reads the saved free texts back with PDFBox,
 * checks contents, the IT entry and the start of the default appearance string, then undoes or
 * redoes through the document manager. Further tests cover deleting from the quick bar, restyling
 * selected and unselected annotations, a change with null properties, and the tool's toolbar items
 * with and without continuous creation.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltero.sdk.pdf.PDFPage;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.annot.undo.TypewriterAnnotHandler;
import app.annot.undo.TypewriterProperties;
import app.res.drawable.AnnotModule;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.ui.editor.menu.TextToolHandler;

@RunWith(RobolectricTestRunner.class)
public class TypewriterAnnotTest extends HostedReader {
    /**
     * Set by openBook, so every test calls openBook before using it.
     */
    private TypewriterAnnotHandler handler;

    private void openBook() throws Exception {
        openReader("typewriter.pdf", doc -> {
            doc.addPage(new PDPage(PDRectangle.A4));
        });
        handler = (TypewriterAnnotHandler) manager.getAnnotHandler(3);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addHello() {
        // The rectangle has top 700 above bottom 650 in PDF coordinates; the text is Helvetica 18
        // in opaque red 0xFFFF0000, which the saved appearance writes as 1.000 0.000 0.000 rg.
        handler.addAnnot(0, new TypewriterProperties(new RectF(100, 700, 300, 650), "Hello", "Helvetica", 18,
                0xFFFF0000, 255), true, null);
        idle();
    }

    /** The free texts of page 0 of the book as saved now. */
    private PointF display(float x, float y) {
        PointF point = new PointF(x, y);
        // Both calls take the same PointF as source and destination, so the point is converted in
        // place for page 0.
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        return point;
    }

    @Test
    public void aTypewriterAddedIsSavedWithItsTextAndFontAndUndoAndRedoTakeItOutAndBack() throws Exception {
        openBook();
        addHello();

        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        PDAnnotationFreeText text = (PDAnnotationFreeText) annots.get(0);
        assertEquals("Hello", text.getContents());
        // IT is the PDF intent entry, and FreeTextTypewriter is the intent value that marks a free
        // text as a typewriter.
        assertEquals("FreeTextTypewriter", text.getCOSObject().getNameAsString("IT"));
        assertTrue(text.getDefaultAppearance(), text.getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 1.000 0.000 0.000 rg"));
        String name = text.getAnnotationName();

        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        idle();
        assertEquals(0, saved().size());
        assertTrue(documentManager.redo());
        idle();
        annots = saved();
        assertEquals(1, annots.size());
        assertEquals(name, annots.get(0).getAnnotationName());
        assertTrue(((PDAnnotationFreeText) annots.get(0)).getDefaultAppearance().startsWith("/Helvetica 18.0 Tf"));
    }

    @Test
    public void aTextTypedAfterATapWithTheTypewriterToolIsAddedWhenTheToolEnds() throws Exception {
        openBook();
        reader.activateTool("Typewriter Module");
        PointF point = display(100, 700);
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0));
        EditText field = null;
        // The last EditText among the root view's children is kept; if the tap placed none, field
        // stays null and setText throws.
        for (int i = 0; i < manager.getRootView().getChildCount(); i++) {
            if (manager.getRootView().getChildAt(i) instanceof EditText)
                field = (EditText) manager.getRootView().getChildAt(i);
        }
        field.setText("Hello\nworld");
        // Clearing the selection ends the tool, and the typed text is added then, with the tool's
        // Courier 24 and the rectangle's upper-left at the tapped (100, 700); the newline is saved
        // as a carriage return.
        reader.clearSelection();
        idle();

        PDAnnotationFreeText text = (PDAnnotationFreeText) saved().get(0);
        assertEquals("Hello\rworld", text.getContents());
        assertEquals("FreeTextTypewriter", text.getCOSObject().getNameAsString("IT"));
        assertTrue(text.getDefaultAppearance().startsWith("/Courier 24.0 Tf"));
        assertEquals(100, text.getRectangle().getLowerLeftX(), 1);
        assertEquals(700, text.getRectangle().getUpperRightY(), 1);
        assertTrue(manager.getDocumentManager().undo());
        idle();
        assertEquals(0, saved().size());
    }

    @Test
    public void aSelectedTypewriterIsDeletedFromItsQuickBarAndTheUndoBringsBackItsFont() throws Exception {
        openBook();
        addHello();
        PDFPage page = reader.getPage(0);

        // (150, 680) lies inside the Hello rectangle, x 100 to 300 and y 650 to 700; display runs
        // twice, once for x and once for y.
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, display(150, 680).x, display(150, 680).y, 0));
        idle();
        assertTrue(handler.getQuickBar().isShowing());
        manager.getRootView().findViewWithTag(2).performClick();
        idle();

        assertEquals(0, page.d());
        assertFalse(handler.getQuickBar().isShowing());
        assertTrue(manager.getDocumentManager().undo());
        idle();
        PDAnnotationFreeText text = (PDAnnotationFreeText) saved().get(0);
        assertEquals("Hello", text.getContents());
        // Undoing the delete brings back the original font, size and colour, not defaults.
        assertTrue(text.getDefaultAppearance(), text.getDefaultAppearance().startsWith("/Helvetica 18.0 Tf 1.000 0.000 0.000 rg"));
    }

    @Test
    public void undoingARestyleGivesBackTheOldFontAndRedoTheNewOne() throws Exception {
        openBook();
        addHello();
        PDFPage page = reader.getPage(0);
        // The annotation is made current before the restyle; the next test restyles one that is
        // not selected.
        manager.getDocumentManager().setCurrentAnnot(page.c(0));

        handler.modifyAnnotWithProps(page.c(0), new TypewriterProperties(null, "Hello", "Courier", 30, 0, 255), true, null);
        idle();
        assertTrue(((PDAnnotationFreeText) saved().get(0)).getDefaultAppearance().startsWith("/Courier 30.0 Tf"));

        assertTrue(manager.getDocumentManager().undo());
        idle();
        assertTrue(((PDAnnotationFreeText) saved().get(0)).getDefaultAppearance().startsWith("/Helvetica 18.0 Tf"));
        assertTrue(manager.getDocumentManager().redo());
        idle();
        assertTrue(((PDAnnotationFreeText) saved().get(0)).getDefaultAppearance().startsWith("/Courier 30.0 Tf"));
    }

    @Test
    public void undoingARestyleOfATypewriterThatWasNotSelectedGivesBackItsOwnTextAndFont() throws Exception {
        openBook();
        addHello();
        // The text changes too, from Hello to Bye, so undo has to restore both contents and font
        // from the state before the change.
        handler.modifyAnnotWithProps(reader.getPage(0).c(0), new TypewriterProperties(null, "Bye", "Courier", 30, 0, 255), true, null);
        idle();

        assertTrue(manager.getDocumentManager().undo());
        idle();
        PDAnnotationFreeText text = (PDAnnotationFreeText) saved().get(0);
        assertEquals("Hello", text.getContents());
        assertTrue(text.getDefaultAppearance(), text.getDefaultAppearance().startsWith("/Helvetica 18.0 Tf"));
    }

    @Test
    public void aChangeWithoutPropertiesIsRefusedAndLeavesTheTypewriterAsItWas() throws Exception {
        openBook();
        addHello();
        boolean[] result = {true};
        // The callback stores its success flag; starting the flag at true shows that the callback
        // ran and reported false.
        handler.modifyAnnotWithProps(reader.getPage(0).c(0), null, true, (event, success) -> result[0] = success);
        idle();

        assertFalse(result[0]);
        assertTrue(((PDAnnotationFreeText) saved().get(0)).getDefaultAppearance().startsWith("/Helvetica 18.0 Tf"));
        // A single undo removes the typewriter itself, so the refused change added no undo step.
        assertTrue(manager.getDocumentManager().undo());
        idle();
        assertEquals(0, saved().size());
    }

    private void tap(float x, float y) {
        PointF point = display(x, y);
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    private void type(String text) {
        // The search starts from the last child, so the EditText placed by the most recent tap is
        // the one written to.
        for (int i = manager.getRootView().getChildCount() - 1; i >= 0; i--) {
            if (manager.getRootView().getChildAt(i) instanceof EditText) {
                ((EditText) manager.getRootView().getChildAt(i)).setText(text);
                return;
            }
        }
    }

    /** The typewriter tool's items on the bottom toolbar: properties, continuous creation, end. */
    private ViewGroup toolItems() {
        return (ViewGroup) ((ViewGroup) manager.getMainFrame().getToolbar().getContentView()).getChildAt(1);
    }

    @Test
    public void theToolsItemsShowItsPropertiesAtTheItemAndKeepContinuousCreationAcrossStarts() throws Exception {
        openBook();
        reader.activateTool("Typewriter Module");
        View item = toolItems().getChildAt(0);
        item.performClick();
        assertTrue(manager.getMainFrame().getPropertyBar().isShowing());
        View blue = manager.getRootView().findViewWithTag(PropertyBar.COLORS[10]);
        Rect rect = new Rect();
        item.getGlobalVisibleRect(rect);
        // The property bar's container sits two parents above the swatch; its margins equal the
        // item's on-screen left and bottom, so the bar opens just below the item and aligned to
        // its left.
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) ((View) blue.getParent().getParent()).getLayoutParams();
        assertEquals(rect.left, at.leftMargin);
        assertEquals(rect.bottom, at.topMargin);
        blue.performClick();
        Thread.sleep(510);
        // Child 1 of the tool items turns continuous creation on before the first tap.
        toolItems().getChildAt(1).performClick();

        tap(100, 700);
        type("Hello world");
        // With continuous creation on, a tap elsewhere commits the first text and starts a new
        // one, so the text tool handler stays current.
        tap(100, 500);
        assertTrue(manager.getCurrentToolHandler() instanceof TextToolHandler);
        type("Again");
        // Child 2 ends the tool, which commits Again as the second saved free text.
        toolItems().getChildAt(2).performClick();
        idle();
        assertEquals(null, manager.getCurrentToolHandler());
        List<PDAnnotation> annots = saved();
        assertEquals(2, annots.size());
        assertEquals("Hello world", annots.get(0).getContents());
        assertTrue(((PDAnnotationFreeText) annots.get(0)).getDefaultAppearance().contains("0.000 0.435 1.000 rg"));
        assertEquals("Again", annots.get(1).getContents());

        // Continuous creation is still on after the tool restarts, so the tap after Third again
        // keeps the tool.
        reader.activateTool("Typewriter Module");
        tap(100, 300);
        type("Third");
        tap(100, 200);
        assertTrue(manager.getCurrentToolHandler() instanceof TextToolHandler);
    }

    @Test
    public void withoutContinuousCreationTheTapAfterATextAddsItAndEndsTheTool() throws Exception {
        openBook();
        reader.activateTool("Typewriter Module");
        // The item is captured while the tool is active so its parent can be checked after the
        // tool ends.
        View item = toolItems().getChildAt(0);
        tap(100, 700);
        type("Hello");
        // Without continuous creation the second tap commits Hello and ends the tool instead of
        // starting a new text.
        tap(100, 500);
        idle();

        assertEquals(null, manager.getCurrentToolHandler());
        assertEquals(1, saved().size());
        // the tool's items leave the bar
        assertEquals(null, item.getParent());
    }
}
