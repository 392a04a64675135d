/*
 * Tests the thumbnail panel of a reader book: opening it, tapping a page to jump to it, selection
 * with rotate and delete, reordering, inserting pages from another file, and failures that leave
 * the pages as they were. Each test builds a ReaderBook, opens the panel through its module, and
 * then drives the panel's RecyclerView, adapter and popup menu directly. Main-thread work is run
 * with ReaderBook.idle() between an action and the check that depends on it.
 */
package app.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevio.clickread.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import app.download.ResourceId;
import app.reader.ReaderBook;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailTest {
    /**
     * Gets the panel from the fragment manager by its tag after opening, then lays it out so the
     * adapter's items have bound view holders.
     */
    private ThumbnailPanel open(ReaderBook book) {
        ((ThumbnailModule) book.manager.getModuleByName("Thumbnail Module")).open();
        ReaderBook.idle();
        ThumbnailPanel panel = (ThumbnailPanel) ((FragmentActivity) book.activity).getSupportFragmentManager().findFragmentByTag("ThumbnailSupport");
        layout(panel);
        return panel;
    }

    /**
     * A RecyclerView creates and binds no children until it is measured and laid out, so without
     * this findViewHolderForAdapterPosition returns null; 1080 by 1920 is given as an exact size.
     */
    private static void layout(ThumbnailPanel panel) {
        panel.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.recyclerView.layout(0, 0, 1080, 1920);
        ReaderBook.idle();
    }

    /**
     * Lays the list out again first because a delete, move or insert can leave view holders
     * unbound; the tap goes to the centre of the item, with the up event 50 ms after the down.
     */
    private static void tap(ThumbnailPanel panel, int position) {
        layout(panel);
        RecyclerView view = panel.recyclerView;
        View child = view.findViewHolderForAdapterPosition(position).itemView;
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The toast's text is read from the text view in its custom view, found by toast_text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceId.toast_text)).getText().toString();
    }

    @Test
    public void pagesRenderAndATapGoesToItsPage() throws Exception {
        ReaderBook book = new ReaderBook("1", "2", "3");
        ThumbnailPanel panel = open(book);

        // The third page already has a thumbnail once the panel opens and idles.
        assertNotNull(panel.adapter.getItem(2).getThumbnail());
        tap(panel, 2);
        ReaderBook.idle();

        assertEquals(2, book.viewCtrl.getCurrentPage());
        assertEquals(null, ((FragmentActivity) book.activity).getSupportFragmentManager().findFragmentByTag("ThumbnailSupport"));
    }

    @Test
    public void selectedPagesRotateAreDeletedMoveAndAFileIsInserted() throws Exception {
        ReaderBook book = new ReaderBook("1", "2", "3", "4");
        ThumbnailPanel panel = open(book);
        // Turns on selection mode; the two taps below select positions 0 and 3, and the title
        // shows the count of selected items, "2".
        panel.getView().findViewById(R.id.rd_thumbnail_select).performClick();
        tap(panel, 0);
        tap(panel, 3);
        assertEquals("2", panel.titleView.getText().toString());

        panel.popupMenu.getMenu().performIdentifierAction(R.id.rd_thumbnail_menu_rotate, 0);
        assertEquals(1, book.viewCtrl.getDoc().a(3).h());
        // Deleting the two selected pages of four leaves 2, both in the document and in the
        // adapter.
        panel.popupMenu.getMenu().performIdentifierAction(R.id.rd_thumbnail_menu_delete, 0);
        ReaderBook.idle();
        assertEquals(2, book.viewCtrl.getPageCount());
        assertEquals(2, panel.adapter.getItemCount());

        // The page's COS object is kept by identity, so after moving adapter item 0 to 1 and
        // committing, the same object must sit at document page 1.
        Object first = book.viewCtrl.getDoc().getDocument().getPage(0).getCOSObject();
        panel.adapter.onMove(0, 1);
        panel.adapter.commitOrder();
        assertSame(first, book.viewCtrl.getDoc().getDocument().getPage(1).getCOSObject());
        assertEquals(1, panel.adapter.getItem(1).getPageIndex());

        // A two-page A5 file next to the book; the picker below lists it by file name.
        File extra = new File(book.file.getParentFile(), "extra.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A5));
            doc.addPage(new PDPage(PDRectangle.A5));
            doc.save(extra);
        }
        layout(panel);
        // Inserting to the right of position 0 adds both pages of the chosen file, so 2 pages
        // become 4.
        panel.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds2.thumbnail_insert_right).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(picker);
        shadow.clickOnItem(java.util.Arrays.asList(shadow.getItems()).indexOf("extra.pdf"));
        ReaderBook.idle();
        assertEquals(4, book.viewCtrl.getPageCount());
        assertEquals(4, panel.adapter.getItemCount());
        assertEquals(PDRectangle.A5.getWidth(), book.viewCtrl.getDoc().a(1).f(), 0.1);
        assertNotNull(picker);
    }

    @Test
    public void aPageOperationThatFailsIsToldAndLeavesThePages() throws Exception {
        ReaderBook book = new ReaderBook("1", "2");
        ThumbnailPanel panel = open(book);
        // A file holding plain text rather than a PDF, so the insert below fails.
        File bad = new File(book.file.getParentFile(), "bad.pdf");
        try (FileWriter out = new FileWriter(bad)) {
            out.write("not a pdf");
        }

        book.viewCtrl.insertPages(1, bad.getPath());
        ReaderBook.idle();
        assertEquals("The pages could not be inserted", toast());
        // The test expects this removal of both indices, 0 and 1, to fail as well, and the counts
        // to stay at 2.
        book.viewCtrl.removePages(new int[]{0, 1});
        ReaderBook.idle();
        assertEquals("The pages could not be deleted", toast());
        assertEquals(2, panel.adapter.getItemCount());
        assertEquals(2, book.viewCtrl.getPageCount());
    }
}
