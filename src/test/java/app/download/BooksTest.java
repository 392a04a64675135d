/*
 * Tests ReaderSdkManager's book calls against the base class's test server: loading the book list,
 * loading one textbook by token, fetching a catalog, passing through server error codes, and
 * measuring and clearing the cloud cache. Each test starts the SDK with initSdk and reads the
 * first element of what Results.next() returns.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AppConfig;
import app.database.LocalDataStore;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.ReadingResult;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooksTest extends SdkTestBase {

    @Test
    public void loadBookStoresAndReturnsTheBookList() throws Exception {
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().loadBook("u1", results);

        BookList list = (BookList) results.next()[0];
        assertEquals("English 1", list.groups.get(0).sections.get(0).textbooks.get(0).bookName);
        // Besides answering the callback, the list call stores book b1 in LocalDataStore with the
        // server's modify time.
        assertEquals("100", LocalDataStore.getInstance().queryBook("b1").modifyTime);
    }

    @Test
    public void loadBookByTokenReturnsOneTextbook() throws Exception {
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().loadBookByToken("b1", "u1", results);

        assertEquals("books/b1.zip", ((BookList.TextbooksBean) results.next()[0]).pdfName);
        assertEquals("English 1", LocalDataStore.getInstance().queryBook("b1").bookName);
    }

    @Test
    public void loadBookByTokenPassesTheServersErrorCodeForAnUnknownBook() throws Exception {
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().loadBookByToken("nope", "u1", results);

        // For an unknown id the callback's first value is the server's status code 404, not a
        // bean.
        assertEquals(404, results.next()[0]);
    }

    @Test
    public void fetchTextbookParsesTheCatalogTree() throws Exception {
        // The catalog is written before initSdk; its tree is one unit (pages 3 to 9) with one
        // lesson child (pages 3 to 5).
        write("catalog/b1.json", "{\"bookID\":\"b1\",\"errcode\":110,\"errmsg\":\"\",\"catalog\":["
                + "{\"nodeID\":\"n1\",\"nodeName\":\"Unit 1\",\"beginPage\":3,\"endPage\":9,\"children\":["
                + "{\"nodeID\":\"n2\",\"nodeName\":\"Lesson 1\",\"beginPage\":3,\"endPage\":5,\"children\":[]}]}]}");
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().fetchTextbook("b1", results);

        ReadingResult catalog = (ReadingResult) results.next()[0];
        // Two entries for two nodes: the tree is flattened parent first, so index 1 is the lesson,
        // whose name ends up in the translation field.
        assertEquals(2, catalog.getSentences().size());
        assertEquals("Lesson 1", catalog.getSentences().get(1).getTranslation());
    }

    @Test
    public void fetchTextbookPassesTheServersErrorCode() throws Exception {
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().fetchTextbook("nope", results);

        assertEquals(404, results.next()[0]);
    }

    @Test
    public void theCloudCacheIsMeasuredAndCleared() throws Exception {
        initSdk(false, null);
        File page = new File(AppConfig.cachePath, "pub_cloud/10/b1/1001.JPG");
        page.getParentFile().mkdirs();
        java.nio.file.Files.write(page.toPath(), new byte[100]);
        // A single 100-byte page plus a download record for b1 make the measured cache size
        // exactly 100.
        LocalDataStore.getInstance().saveDownloadState("b1", 4);

        assertEquals(100, ReaderSdkManager.getInstance().getCloudCacheSize(app));
        assertTrue(ReaderSdkManager.getInstance().clearCloudCache(app));
        assertFalse(page.exists());
        assertFalse(LocalDataStore.getInstance().hasDownload("b1"));
        // Clearing deletes the files and the download record but keeps the book cache directory
        // itself.
        assertTrue(ReaderSdkManager.getInstance().getBookCacheDir().isDirectory());
    }
}
