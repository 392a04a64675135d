package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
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
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        return point;
    }

    private void touch(int action, PointF point) {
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

        drag(display(100, 700), display(300, 500));

        PDFPage page = reader.getPage(0);
        assertEquals(1, page.d());
        Square square = (Square) page.c(0);
        assertEquals(PropertyBar.COLORS[6], square.b());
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
