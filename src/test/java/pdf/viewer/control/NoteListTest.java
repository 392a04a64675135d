/*
 * Drives a squiggly's note list through the reader UI under Robolectric and checks both the list
 * rows and the annotations the document keeps. openNoteList builds a one-page book whose squiggly
 * has one reply, taps the squiggly and opens the list from its bar. row lays the list out so its
 * rows exist, action opens a row's actions and clicks one, and type fills and confirms the note
 * dialog that follows. The main looper is idled after these steps so posted work runs before the
 * assertions.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.reader.ReaderBook;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest extends HostedReader {
    /** A squiggly with one reply, its note list opened from the squiggly's quick bar (3, comment). */
    private ListView openNoteList() throws Exception {
        // The squiggly spans x 100 to 200 and y 700 to 720 in page units, and its quad points give
        // the same corners. The reply sits just to its right, and setInReplyTo links the two, so
        // the list opens with two rows.
        openReader("notes.pdf", doc -> {
            doc.addPage(new PDPage(PDRectangle.A4));
            PDAnnotationSquiggly squiggly = new PDAnnotationSquiggly();
            squiggly.setRectangle(new PDRectangle(100, 700, 100, 20));
            squiggly.setQuadPoints(new float[]{100, 720, 200, 720, 100, 700, 200, 700});
            squiggly.setContents("text");
            squiggly.setAnnotationName("squiggly-1");
            doc.getPage(0).getAnnotations().add(squiggly);
            PDAnnotationText reply = new PDAnnotationText();
            reply.setRectangle(new PDRectangle(200, 700, 20, 20));
            reply.setContents("first");
            reply.setAnnotationName("reply-1");
            reply.setInReplyTo(squiggly);
            doc.getPage(0).getAnnotations().add(reply);
        });
        // (150, 710) is the centre of the squiggly's rectangle.
        PointF point = new PointF(150, 710);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = manager.getRootView();
        ReaderBook.waitClick();
        // The quick bar is taken as the root's last child; the list is then the first child of the
        // dialog's content frame.
        root.getChildAt(root.getChildCount() - 1).findViewWithTag(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Row i of the list as it is now: [box, text, "..."] and its actions. */
    private ViewGroup row(ListView list, int i) {
        // ListView creates row views only during layout, so it is measured and laid out at a fixed
        // 1000 by 3000 on every call, which also picks up rows added or removed since the last
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return (ViewGroup) list.getChildAt(i);
    }

    /** Clicks a row's "..." and then its action (0 reply, 1 edit, 2 view, 3 delete on a reply). */
    private void action(ListView list, int i, int action) throws Exception {
        ReaderBook.waitClick();
        ((ViewGroup) row(list, i).getChildAt(0)).getChildAt(2).performClick();
        // The row is fetched and laid out again because the first click opens its action strip,
        // whose buttons need a layout pass before they can be clicked.
        ReaderBook.waitClick();
        ((ViewGroup) row(list, i).getChildAt(1)).getChildAt(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        // The note dialog's content holds an EditText at index 0 and its confirm button at index
        // 1.
        ViewGroup note = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) note.getChildAt(0)).setText(text);
        note.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReplyIsAddedEditedAndDeletedInTheNoteListAndUndoBringsItBack() throws Exception {
        ListView list = openNoteList();
        assertEquals(2, list.getAdapter().getCount());

        // Action 0 on row 0 replies to the squiggly; the new reply lands at saved index 2, after
        // the squiggly at 0 and reply-1 at 1.
        action(list, 0, 0);
        type("I agree");
        assertEquals(3, list.getAdapter().getCount());
        PDAnnotationText added = (PDAnnotationText) saved().get(2);
        assertEquals("I agree", added.getContents());
        assertEquals("squiggly-1", added.getInReplyTo().getAnnotationName());

        action(list, 1, 1);
        type("first, edited");
        assertEquals("first, edited", saved().get(1).getContents());

        // Deleting reply-1 leaves two rows and two saved annotations. Undo puts it back at index
        // 2, after the new reply, keeping its name, its edited text and its link to the squiggly.
        action(list, 1, 3);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, saved().size());
        assertTrue(manager.getDocumentManager().undo());
        PDAnnotationText back = (PDAnnotationText) saved().get(2);
        assertEquals("reply-1", back.getAnnotationName());
        assertEquals("first, edited", back.getContents());
        assertEquals("squiggly-1", back.getInReplyTo().getAnnotationName());

        // On the squiggly's own row, action 3 leaves squiggly-1 as the document manager's current
        // annotation.
        action(list, 0, 3);
        assertEquals("squiggly-1", manager.getDocumentManager().getCurrentAnnot().l());
    }

    @Test
    public void aTapOnARowsTextFirstClosesOpenActionsAndThenEditsIt() throws Exception {
        ListView list = openNoteList();
        ReaderBook.waitClick();
        ((ViewGroup) row(list, 0).getChildAt(0)).getChildAt(2).performClick();
        int dialogs = ShadowDialog.getShownDialogs().size();

        ReaderBook.waitClick();
        ((ViewGroup) row(list, 1).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, row(list, 0).getChildAt(1).getVisibility());

        ReaderBook.waitClick();
        ((ViewGroup) row(list, 1).getChildAt(0)).getChildAt(1).performClick();
        type("second thoughts");
        assertEquals("second thoughts", saved().get(1).getContents());
    }
}
