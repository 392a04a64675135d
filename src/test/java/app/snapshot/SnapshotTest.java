/*
 * Opens the snapshot view on a one-page book, presses its save button and checks the result:
 * exactly one non-empty file under files/snapshot, a toast naming that file's path, and the
 * snapshot fragment gone.
 */
package app.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.reader.ReaderBook;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    @Test
    public void theSnapshotOfThePageIsCroppedAndSavedAsAPicture() throws Exception {
        ReaderBook book = new ReaderBook("page");
        book.manager.showSnapshot();
        ReaderBook.idle();
        SnapshotFragment fragment = (SnapshotFragment) ((FragmentActivity) book.activity).getSupportFragmentManager().findFragmentByTag("SnapshotFragment");

        fragment.getView().findViewById(ResourceIds2.snapshot_save).performClick();
        ReaderBook.idle();

        // listFiles returns null when the folder was never created, so a save that never ran fails
        // here with an exception rather than at the count check.
        File[] saved = new File(book.activity.getFilesDir(), "snapshot").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("The snapshot is saved in " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((FragmentActivity) book.activity).getSupportFragmentManager().findFragmentByTag("SnapshotFragment"));
    }
}
