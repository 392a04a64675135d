/*
 * Checks that edits made in one reader survive closing it and opening the same cache file again.
 * The edits are a square drawn on page 0, a bookmark marked from the toolbar, and a rotation of
 * all pages from the thumbnail panel. Each test builds the PDF with PDFBox through write, then
 * alternates open and an edit. Each open closes the reader before it, so the next reader reads
 * what was saved. The second test also loads the saved bytes with PDFBox to show the protection
 * still asks for a password.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.valrevio.clickread.R;
import com.velvalix.frame.diandu.utils.Md5Util;
import com.zaltero.sdk.pdf.annots.Square;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.thumbnail.ThumbnailModule;
import app.thumbnail.ThumbnailPanel;

@RunWith(RobolectricTestRunner.class)
public class SavedEditsTest extends HostedReader {
    /**
     * Both tests write and reopen this one file, so every assertion after an open reads what the
     * previous reader saved to it.
     */
    private final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edits.pdf");

    /** A book of two pages; with a password it is protected as the reader opens it (md5 of it). */
    private void write(String password) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.addPage(new PDPage(PDRectangle.A4));
            if (password != null)
                doc.protect(new StandardProtectionPolicy("owner", Md5Util.md5(password).toUpperCase(), new AccessPermission()));
            doc.save(file);
        }
    }

    /** The host opens the book in a new reader; the reader open before is closed. */
    private void open(String password) {
        // The activity is built only on the first open of a test and reused afterwards, so the
        // thumbnail fragment is later looked up in the same FragmentActivity that hosts the
        // reader.
        if (activity == null)
            activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        open(file, password);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void markBookmark() {
        // the right group of the toolbar: snapshot, stamp, search, then the bookmark's mark item
        ViewGroup right = (ViewGroup) ((ViewGroup) manager.getMainFrame().getToolbar().getContentView()).getChildAt(2);
        // The main looper is idled after the click so its posted work is done before the next open
        // closes this reader.
        right.getChildAt(3).performClick();
        idle();
    }

    @Test
    public void aClosedBookHoldsItsSquareBookmarkAndRotatedPagesWhenOpenedAgain() throws Exception {
        write(null);
        open(null);
        reader.activateTool("Square Module");
        touch(MotionEvent.ACTION_DOWN, 100, 700);
        touch(MotionEvent.ACTION_MOVE, 300, 500);
        touch(MotionEvent.ACTION_UP, 300, 500);
        // Reopening with nothing in between shows the square was written to the file when the
        // first reader was closed.
        open(null);
        assertTrue(reader.getPage(0).c(0) instanceof Square);

        markBookmark();
        open(null);
        assertEquals(1, reader.viewCtrl.getDoc().l());

        ((ThumbnailModule) manager.getModuleByName("Thumbnail Module")).open();
        idle();
        ThumbnailPanel thumbnails = (ThumbnailPanel) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ThumbnailSupport");
        // Select mode is entered before select-all, and the rotate menu action then applies to
        // every selected thumbnail, which is why both pages are checked after the reopen.
        thumbnails.getView().findViewById(R.id.rd_thumbnail_select).performClick();
        thumbnails.getView().findViewById(R.id.rd_thumbnail_selectall).performClick();
        thumbnails.getPopup().getMenu().performIdentifierAction(R.id.rd_thumbnail_menu_rotate, 0);
        idle();
        open(null);
        assertEquals(1, reader.getPage(0).h());
        assertEquals(1, reader.getPage(1).h());
    }

    @Test
    public void aProtectedBookIsWrittenWithItsPasswordsKept() throws Exception {
        write("1234");
        open("1234");
        markBookmark();

        open("1234");

        assertEquals(1, reader.viewCtrl.getDoc().l());
        // Loading with no password fails, so the file saved by the reader still needs a user
        // password, while the owner password set in write still opens it with owner permission.
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(file).close());
        try (PDDocument doc = Loader.loadPDF(file, "owner")) {
            assertTrue(doc.getCurrentAccessPermission().isOwnerPermission());
        }
    }
}
