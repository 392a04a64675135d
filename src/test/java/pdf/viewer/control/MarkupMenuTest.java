/*
 * Sets up a page with a squiggly over (100, 700)-(200, 720) and a strikeout over (100, 600)-(200,
 * 620). Each test selects one by pressing its centre, then acts through the quick bar that the
 * selection shows: deleting, replying through the note dialog, or recolouring. Each result is read
 * from the file written out and loaded with PDFBox, and one undo is expected to restore the whole
 * step.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarkupMenuTest extends HostedReader {
    /**
     * Four corner points, x then y: top-left (100, 720), top-right (200, 720), bottom-left (100,
     * 700), bottom-right (200, 700), matching the squiggly's rectangle.
     */
    private static final float[] QUADS = {100, 720, 200, 720, 100, 700, 200, 700};

    /** A page with a squiggly over (100, 700)-(200, 720), selected by a press on it. */
    private void openBookAndSelectTheSquiggly() throws Exception {
        openReader("markup.pdf", doc -> {
            doc.addPage(new PDPage(PDRectangle.A4));
            PDAnnotationSquiggly squiggly = new PDAnnotationSquiggly();
            squiggly.setRectangle(new PDRectangle(100, 700, 100, 20));
            squiggly.setQuadPoints(QUADS);
            squiggly.setContents("text");
            squiggly.setAnnotationName("squiggly-1");
            doc.getPage(0).getAnnotations().add(squiggly);
            PDAnnotationStrikeout strikeOut = new PDAnnotationStrikeout();
            strikeOut.setRectangle(new PDRectangle(100, 600, 100, 20));
            strikeOut.setQuadPoints(new float[]{100, 620, 200, 620, 100, 600, 200, 600});
            strikeOut.setAnnotationName("strikeout-1");
            doc.getPage(0).getAnnotations().add(strikeOut);
        });
        // (150, 710) is the centre of the squiggly, well clear of the strikeout 100 units lower.
        press(150, 710);
    }

    /**
     * Sends the same calls as the inherited touch, fixed to ACTION_DOWN. It then idles the main
     * looper so the selection and its quick bar are in place before returning.
     */
    private void press(float x, float y) {
        PointF point = new PointF(x, y);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int item) {
        // the quick bar is the root's last child (the toolbar's search item has tag 4 too)
        ViewGroup root = manager.getRootView();
        root.getChildAt(root.getChildCount() - 1).findViewWithTag(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSquigglyDeletedFromItsMenuIsBroughtBackWholeByUndo() throws Exception {
        openBookAndSelectTheSquiggly();
        // The selected annotation's l() is compared with the name the book gave the squiggly.
        assertEquals("squiggly-1", manager.getDocumentManager().getCurrentAnnot().l());

        pick(2);
        // With the squiggly deleted, only the strikeout remains.
        assertEquals(1, saved().size());
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();

        // Undo puts the squiggly back after the strikeout, so it is read at index 1. It must keep
        // its name, text and quad points.
        PDAnnotationTextMarkup squiggly = (PDAnnotationTextMarkup) saved().get(1);
        assertEquals("squiggly-1", squiggly.getAnnotationName());
        assertEquals("text", squiggly.getContents());
        assertArrayEquals(QUADS, squiggly.getQuadPoints(), 0.01f);
    }

    @Test
    public void aReplyTypedInTheNoteDialogIsAddedAsANoteReplyingToTheSquiggly() throws Exception {
        openBookAndSelectTheSquiggly();

        pick(4);
        // The dialog's first content view holds the text field at child 0 and the confirming
        // button at child 1.
        ViewGroup note = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) note.getChildAt(0)).setText("I agree");
        note.getChildAt(1).performClick();

        List<PDAnnotation> annots = saved();
        // The reply is a third annotation, a text note after the two markups, whose in-reply-to
        // entry points at the squiggly.
        assertEquals(3, annots.size());
        PDAnnotationText reply = (PDAnnotationText) annots.get(2);
        assertEquals("I agree", reply.getContents());
        assertEquals("squiggly-1", reply.getInReplyTo().getAnnotationName());
    }

    @Test
    public void aStrikeOutIsDeletedFromItsMenuAndUndoBringsItBack() throws Exception {
        openBookAndSelectTheSquiggly();
        // A second press at the strikeout's centre, (150, 610), moves the selection from the
        // squiggly to it.
        press(150, 610);
        assertEquals("strikeout-1", manager.getDocumentManager().getCurrentAnnot().l());

        pick(2);
        assertEquals(1, saved().size());
        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("strikeout-1", saved().get(1).getAnnotationName());
        assertEquals("StrikeOut", saved().get(1).getSubtype());
    }

    @Test
    public void aColourPickedForTheSquigglyIsOneUndoStep() throws Exception {
        openBookAndSelectTheSquiggly();
        // The value before the change is kept so undo can be checked against it rather than
        // against a fixed number.
        int before = manager.getDocumentManager().getCurrentAnnot().b();

        pick(6);
        manager.getRootView().findViewWithTag(app.res.drawable.controls.propertybar.PropertyBar.COLORS[12]).performClick();
        // The selection is cleared before the check, and a single undo afterwards must restore the
        // value from before.
        reader.clearSelection();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFF0000, reader.getPage(0).c(0).b());

        assertTrue(manager.getDocumentManager().undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, reader.getPage(0).c(0).b());
    }
}
