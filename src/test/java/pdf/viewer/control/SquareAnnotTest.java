/*
 * Drives the square tool with touch events on a one-page A4 book and checks what ends up on page
 * 0. It covers drawing, the default and a picked colour, continuous drawing, deletion from the
 * quick bar and moving, each with undo or redo through the document manager. Points are given in
 * PDF coordinates and turned into view positions by display. Then touch dispatches them and idles
 * the main looper, so each step's posted work is done before the next assertion.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Square;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.annot.square.SquareTool;
import app.annot.square.SquareToolHandler;
import app.controls.toolbar.ToolItemTags;
import app.res.drawable.AnnotModule;
import app.res.drawable.controls.propertybar.PropertyBar;

@RunWith(RobolectricTestRunner.class)
public class SquareAnnotTest extends HostedReader {
    private void openBook() throws Exception {
        openReader("square.pdf", doc -> {
            doc.addPage(new PDPage(PDRectangle.A4));
        });
    }

    /** The display point of a point of page 0 in PDF coordinates. */
    private PointF display(float x, float y) {
        PointF point = new PointF(x, y);
        // The same PointF is source and destination of both calls, so the point is rewritten in
        // place in two steps for page 0 and that object is returned.
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        return point;
    }

    private void touch(int action, PointF point) {
        // Idling after every event lets work posted to the main looper finish before the next
        // event is sent.
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(PointF from, PointF to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    @Test
    public void theSquareToolDrawsASquareThatTheDocumentManagerUndoesAndRedoes() throws Exception {
        openBook();
        reader.activateTool("Square Module");
        assertTrue(manager.getCurrentToolHandler() instanceof SquareTool);

        // The drag's corners are (100, 700) and (300, 500) in PDF coordinates; later tests reuse
        // these corners.
        drag(display(100, 700), display(300, 500));

        PDFPage page = reader.getPage(0);
        assertEquals(1, page.d());
        Square square = (Square) page.c(0);
        assertEquals(PropertyBar.COLORS[6], square.b());
        // With continuous drawing off, finishing one square leaves the tool, so no tool handler is
        // current afterwards.
        assertNull(manager.getCurrentToolHandler());
        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.d());
        assertTrue(documentManager.redo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.d());
        assertEquals(square.l(), page.c(0).l());
    }

    @Test
    public void aStraightUpDragPastThePageTopDrawsASquareAtItsColumn() throws Exception {
        openBook();
        reader.activateTool("Square Module");

        drag(display(100, 500), display(100, 841));

        // A4 is about 842 points high, so y 841 lies at the page's top edge; the drag has zero
        // width, and the assertion allows 10 points either way around x 100.
        assertEquals(100, reader.getPage(0).c(0).j().c(), 10);
    }

    /** The page bitmap that the view draws, and the pixel of a PDF point of page 0 in it. */
    private int drawnPixel(float x, float y) {
        Bitmap[] page = new Bitmap[1];
        RectF[] where = new RectF[1];
        // The canvas records, instead of drawing, the last bitmap passed to this drawBitmap
        // overload and its destination; if the view draws none through it, page[0] stays null and
        // the scale line fails.
        reader.viewCtrl.draw(new Canvas(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, android.graphics.Rect src, RectF dst, Paint paint) {
                page[0] = bitmap;
                where[0] = new RectF(dst);
            }
        });
        PointF point = display(x, y);
        // Bitmap pixels per view pixel: a page bitmap 1190 pixels wide drawn into a destination
        // 595 wide gives 2, so a point 150 right of the destination's left edge reads bitmap
        // column 300.
        float scale = page[0].getWidth() / where[0].width();
        return page[0].getPixel((int) ((point.x - where[0].left) * scale), (int) ((point.y - where[0].top) * scale));
    }

    @Test
    public void withContinuousDrawingEachSquareIsDrawnOnThePageBeforeTheToolIsLeft() throws Exception {
        openBook();
        reader.activateTool("Square Module");
        manager.getRootView().findViewWithTag(ToolItemTags.CONTINUOUS).performClick();
        // (100, 600) will lie on the left side x = 100 of the first square, so it is white before
        // the drag and takes the square's colour after it.
        assertEquals(Color.WHITE, drawnPixel(100, 600));

        drag(display(100, 700), display(300, 500));
        assertTrue(manager.getCurrentToolHandler() instanceof SquareTool);
        assertEquals(PropertyBar.COLORS[6], drawnPixel(100, 600));
        // The second square spans (100, 400) to (300, 200); (100, 300) is on its left side, and
        // because the tool stays active, both squares end up on the page.
        drag(display(100, 400), display(300, 200));
        assertEquals(PropertyBar.COLORS[6], drawnPixel(100, 300));
        assertEquals(2, reader.getPage(0).d());
    }

    @Test
    public void aColourPickedInThePropertyBarIsTheColourOfTheNextSquare() throws Exception {
        openBook();
        reader.activateTool("Square Module");
        ViewGroup root = manager.getRootView();

        root.findViewWithTag(ToolItemTags.COLOR).performClick();
        root.findViewWithTag(PropertyBar.COLORS[0]).performClick();
        drag(display(100, 700), display(300, 500));

        assertEquals(PropertyBar.COLORS[0], reader.getPage(0).c(0).b());
    }

    @Test
    public void aSelectedSquareIsDeletedFromItsQuickBarAndTheDeletionUndone() throws Exception {
        openBook();
        reader.activateTool("Square Module");
        drag(display(100, 700), display(300, 500));
        SquareToolHandler handler = (SquareToolHandler) manager.getAnnotHandler(5);
        PDFPage page = reader.getPage(0);

        // (200, 600) is the centre of the square, so a single down there selects it.
        touch(MotionEvent.ACTION_DOWN, display(200, 600));
        assertEquals(page.c(0).l(), manager.getDocumentManager().getCurrentAnnot().l());
        assertTrue(handler.getQuickBar().isShowing());
        manager.getRootView().findViewWithTag(18).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, page.d());
        assertFalse(handler.getQuickBar().isShowing());
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.d());
    }

    @Test
    public void aSquareMovedWhileSelectedIsOneUndoStepWhenDeselected() throws Exception {
        openBook();
        reader.activateTool("Square Module");
        drag(display(100, 700), display(300, 500));
        SquareToolHandler handler = (SquareToolHandler) manager.getAnnotHandler(5);
        PDFPage page = reader.getPage(0);
        float left = page.c(0).j().c();

        // Dragging from the centre by (+50, -50) moves the selected square. Clearing the selection
        // ends the move, and undo then reverts it as one step, within 0.5, before a second undo
        // removes the square itself.
        drag(display(200, 600), display(250, 550));
        reader.clearSelection();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(left + 50, page.c(0).j().c(), 2);
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, page.c(0).j().c(), 0.5);
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.d());
    }
}
