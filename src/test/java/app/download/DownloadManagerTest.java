/*
 * Tests DownloadManager against the base class's test server. The test registers itself on the
 * default EventBus and appends the position of each posted BookItem to states, which the
 * assertions then read; before each test the SDK starts and openBook runs for user u1, and
 * afterwards the subscriber is removed. Complete runs are expected to contain 4, while the
 * missing-zip and damaged-zip cases must contain 5 without 4.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AppConfig;
import app.database.LocalDataStore;
import com.velvalix.frame.diandu.bean.BookItem;
import com.velvalix.frame.diandu.bean.BookList;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest extends SdkTestBase {
    /**
     * Copy-on-write because subscriber calls run on the posting thread, which can differ from the
     * test thread reading the list.
     */
    final List<Integer> states = new CopyOnWriteArrayList<>();

    /**
     * Written by the test thread and read and cleared in the subscriber, hence volatile.
     */
    volatile boolean pauseOnProgress;

    @Subscribe
    public void onBookItem(BookItem item) {
        states.add(item.position);
        if (pauseOnProgress && item.position == 2) {
            // Cleared before pausing so only the first position 2 pauses, and the resumed run goes
            // on to the end.
            pauseOnProgress = false;
            DownloadManager.getInstance().pause(item.bookId);
        }
    }

    @Before
    public void logIn() throws Exception {
        EventBus.getDefault().register(this);
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    BookList.TextbooksBean book(String id) throws Exception {
        Results results = new Results();
        ReaderSdkManager.getInstance().loadBookByToken(id, "u1", results);
        return (BookList.TextbooksBean) results.next()[0];
    }

    @Test
    public void aBookIsDownloadedThroughASignedUrlAndUnzipped() throws Exception {
        // writeZip takes entry names and contents in turn: a pdf, a txt whose modify_time is 100,
        // a page image and an audio file.
        writeZip("files/books/b1.zip", "pub_cloud/52/b1/b1.pdf", "%PDF-1.4", "pub_cloud/52/b1/b1.txt",
                "{\"size\":\"10\",\"version\":\"1\",\"modify_time\":\"100\"}", "pub_cloud/10/b1/1001.JPG", "jpg",
                "pub_cloud/23/b1/a.mp3", "mp3");
        BookList.TextbooksBean book = book("b1");

        DownloadManager.getInstance().download(book);

        waitFor(() -> states.contains(4) || states.contains(5));
        assertEquals(Integer.valueOf(6), states.get(0));
        assertTrue(states.toString(), states.contains(2) && states.contains(3) && states.contains(4));
        assertTrue(new File(AppConfig.cachePath, "pub_cloud/52/b1/b1.pdf").exists());
        assertTrue(DownloadManager.getInstance().verifyBook(book));
        assertEquals("100", LocalDataStore.getInstance().queryModifyTime("b1"));
        // needsUpdate compares modify times: equal times give false, and 200 against the stored
        // 100 gives true.
        assertFalse(DownloadManager.getInstance().needsUpdate(book));
        book.modifyTime = "200";
        assertTrue(DownloadManager.getInstance().needsUpdate(book));

        assertFalse(DownloadManager.getInstance().deleteBook("b1"));
        assertFalse(LocalDataStore.getInstance().hasDownload("b1"));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        // No zip is written for this test, so the run must end with 5 and no 4, and the book must
        // not verify.
        BookList.TextbooksBean book = book("b1");

        DownloadManager.getInstance().download(book);

        waitFor(() -> states.contains(5));
        assertFalse(states.contains(4));
        assertFalse(DownloadManager.getInstance().verifyBook(book));
    }

    @Test
    public void aDamagedZipIsReportedAndNotFinished() throws Exception {
        writeZip("files/books/b1.zip", "pub_cloud/52/b1/b1.pdf", "%PDF-1.4");
        File zip = new File(data, "files/books/b1.zip");
        byte[] bytes = java.nio.file.Files.readAllBytes(zip.toPath());
        // the entry's first data byte becomes a deflate block of the reserved type
        bytes[30 + bytes[26] + bytes[28]] = (byte) 0xFF;
        write("files/books/b1.zip", bytes);
        BookList.TextbooksBean book = book("b1");

        DownloadManager.getInstance().download(book);

        waitFor(() -> states.contains(5));
        // Leaves time for a finish code posted after the failure to show up before asserting there
        // is none.
        Thread.sleep(300);
        assertFalse(states.toString(), states.contains(4));
    }

    @Test
    public void resumeWithoutAJobFetchesTheBookAndDownloadsIt() throws Exception {
        writeZip("files/books/b1.zip", "pub_cloud/52/b1/b1.pdf", "%PDF-1.4");

        // No job exists for b1 here, so resume has to fetch the book before downloading it.
        DownloadManager.getInstance().resume("b1");

        waitFor(() -> states.contains(4) || states.contains(5));
        assertTrue(states.toString(), states.contains(4));
    }

    @Test
    public void aPausedDownloadStopsAndResumesWhereItStopped() throws Exception {
        // 2 << 20 gives 2,097,152 seeded random bytes; ISO-8859-1 maps each byte to one char, and
        // random data barely compresses, so the download runs long enough to be paused.
        byte[] big = new byte[2 << 20];
        new java.util.Random(1).nextBytes(big);
        writeZip("files/books/b1.zip", "pub_cloud/52/b1/b1.pdf", new String(big, java.nio.charset.StandardCharsets.ISO_8859_1));
        BookList.TextbooksBean book = book("b1");
        pauseOnProgress = true;

        DownloadManager.getInstance().download(book);

        waitFor(() -> states.contains(1));
        Thread.sleep(300);
        assertFalse(states.contains(4));

        DownloadManager.getInstance().resume("b1");

        waitFor(() -> states.contains(4) || states.contains(5));
        assertTrue(states.toString(), states.contains(4));
        assertTrue(DownloadManager.getInstance().verifyBook(book));
    }

    @Test
    public void aStoredBookDownloadsTheFileTheServerNames() throws Exception {
        writeZip("files/books/b1.zip", "pub_cloud/52/b1/b1.pdf", "%PDF-1.4");
        Results results = new Results();
        ReaderSdkManager.getInstance().loadBook("u1", results);
        results.next();

        // loadBook above stored the list, which lets startBookById find b1 by id.
        DownloadManager.getInstance().startBookById("b1");

        waitFor(() -> states.contains(4) || states.contains(5));
        assertTrue(states.toString(), states.contains(4));
        assertTrue(new File(AppConfig.cachePath, "pub_cloud/52/b1/b1.pdf").exists());
    }
}
