/*
 * Drives the annotation toolbar of a reader opened on a one-page A4 book and checks which tool
 * handler each item makes current, whether the item shows as selected, and what a finished drag
 * leaves in the written file. Items are found by integer tag in the toolbar host. Each test
 * clicks, long-presses or touches, then reads state back from the manager or from the PDF loaded
 * with PDFBox.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.annot.square.SquareTool;
import app.ui.editor.menu.TextToolHandler;

@RunWith(RobolectricTestRunner.class)
public class AnnotToolbarTest extends HostedReader {
    /**
     * findViewWithTag compares tags with equals, so the int is boxed to an Integer and only a view
     * tagged with an equal Integer matches. An absent item gives null, which the popover test
     * relies on.
     */
    private View item(int type) {
        return ((View) manager.getToolbarHost()).findViewWithTag(type);
    }

    @Test
    public void theToolbarsSquareItemStartsTheSquareToolWhoseDragIsASquareInTheSavedPdf() throws Exception {
        openReader("toolbar.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));

        item(53).performClick();
        assertTrue(manager.getCurrentToolHandler() instanceof SquareTool);
        assertTrue(item(53).isSelected());
        // The drag runs from (100, 700) to (300, 500), 200 units in each direction. The square is
        // already committed when ACTION_UP returns, since the file written next holds it.
        touch(MotionEvent.ACTION_DOWN, 100, 700);
        touch(MotionEvent.ACTION_MOVE, 300, 500);
        touch(MotionEvent.ACTION_UP, 300, 500);

        File out = new File(activity.getCacheDir(), "saved.pdf");
        assertTrue(reader.viewCtrl.getDoc().a(out.getPath(), 0, null).b() != 0);
        try (PDDocument doc = Loader.loadPDF(out)) {
            List<PDAnnotation> annots = doc.getPage(0).getAnnotations();
            assertEquals(1, annots.size());
            assertEquals("Square", annots.get(0).getSubtype());
        }
        // the tool ends after one square, and its item is unchecked
        assertNull(manager.getCurrentToolHandler());
        assertFalse(item(53).isSelected());
    }

    @Test
    public void aSecondTapLeavesTheToolAndAnotherItemSwitchesToItsTool() throws Exception {
        openReader("toolbar.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));

        // the bottom bar's right group: snapshot, stamp picker ...
        ViewGroup right = (ViewGroup) ((ViewGroup) manager.getMainFrame().getToolbar().getContentView()).getChildAt(2);
        int items = right.getChildCount();
        assertTrue(items > 0);
        item(53).performClick();
        // While the tool is active the right group is emptied, so the count taken before is what
        // restoring it must match.
        assertEquals(0, right.getChildCount());
        item(53).performClick();
        assertNull(manager.getCurrentToolHandler());
        assertFalse(item(53).isSelected());
        // the bar's own items are back once the tool is left
        assertEquals(items, right.getChildCount());

        item(53).performClick();
        // With the square tool still active, clicking another item switches straight to that
        // item's tool and moves the selection, with no extra tap needed to leave the first tool.
        item(20).performClick();
        assertTrue(manager.getCurrentToolHandler() instanceof TextToolHandler);
        assertTrue(item(20).isSelected());
        assertFalse(item(53).isSelected());
    }

    @Test
    public void aLongPressOnTheMediaGroupOpensItsPopoverWhoseVideoItemTakesTheGroupsButtonAndStartsTheVideoTool() throws Exception {
        openReader("toolbar.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));

        item(5).performLongClick();
        PopupWindow popover = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popover.isShowing());
        popover.getContentView().findViewWithTag(205).performClick();

        assertFalse(popover.isShowing());
        // Picking from the popover replaces the group's button: no view tagged 5 remains in the
        // host, and the one tagged 6 is shown as selected.
        assertNull(item(5));
        assertTrue(item(6).isSelected());
        assertEquals(manager.getTool("Video Tool"), manager.getCurrentToolHandler());
    }
}
