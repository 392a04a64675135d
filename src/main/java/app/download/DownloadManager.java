/*
 * Singleton entry point for book downloads. A download first posts a status-6 BookItem, then a
 * UrlFetchCallback requests a signed address for the book's PDF name. On success that callback
 * calls startDownload, which hands the book id and address to DownloadRecords with a
 * DownloadListener that reports progress. init must run before the overloads that read the stored
 * context. Pause, resume, update checks, deletion and verification all work on LocalDataStore
 * records keyed by book id.
 */
package app.download;

import android.content.Context;

import analytics.agent.AnalyticsAgent;
import app.log.Logger2;
import app.config.AppConfig;
import app.database.LocalDataStore;
import app.reader.core.downloader.DownloadRecords;
import com.velvalix.frame.diandu.bean.BookItem;
import com.velvalix.frame.diandu.bean.BookList.TextbooksBean;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import org.greenrobot.eventbus.EventBus;

public class DownloadManager {

    private static DownloadManager instance;

    /**
     * Set only by init. download(TextbooksBean), startBookById and TextbookFetchCallback read it,
     * so before init they pass null on.
     */
    Context context;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private so UrlFetchCallback can call it once it has the signed address.
     */
    final void startDownload(TextbooksBean textbook, String pdfAuth) {
        DownloadRecords.getInstance().start(textbook.bookId, pdfAuth, new DownloadListener(this, textbook));
    }

    public void init(Context context2) {
        this.context = context2;
        DownloadRecords.getInstance().init(context2, null);
    }

    public void download(Context context2, String platform, TextbooksBean textbook) {
        if (textbook == null) {
            return;
        }
        EventBus.getDefault().post(new BookItem(textbook, 6));
        Logger2.warn("PRDownloaderManager", "Download_url" + ResourceUtils.getBookPdfName(textbook));
        // The new request isn't stored. Its onSuccess or onFailure carries the flow on.
        new UrlFetchCallback(this, context2, platform, ResourceUtils.getBookPdfName(textbook), textbook);
    }

    public void download(TextbooksBean textbook) {
        download(this.context, AppConfig.platform, textbook);
    }

    /**
     * Stores state 1 and posts status 1 with no textbook before DownloadRecords pauses.
     */
    public void pause(String book_id) {
        AnalyticsAgent.onEvent("dd100010", book_id);
        LocalDataStore.getInstance().saveDownloadState(book_id, 1);
        Logger2.warn("PRDownloaderManager", "onWait");
        EventBus.getDefault().post(new BookItem(book_id, 0, 1, "暂停下载", null));
        DownloadRecords.getInstance().pause(book_id);
    }

    public void resume(String book_id) {
        LocalDataStore.getInstance().saveDownloadState(book_id, 2);
        // When DownloadRecords cannot resume, the book starts again, from its stored record or
        // after fetching it.
        if (!DownloadRecords.getInstance().resume(book_id)) {
            startBookById(book_id);
        }
    }

    /**
     * Compares the stored modify time and version with the textbook's, and a newer value in either
     * means an update. Example: stored time 1000 and version 3 against 1200 and 3 gives true. A
     * missing or non-numeric value throws, is logged, and the method returns false.
     */
    public boolean needsUpdate(TextbooksBean textbook) {
        try {
            String modifyTime = LocalDataStore.getInstance().queryModifyTime(textbook.bookId);
            String version = LocalDataStore.getInstance().queryVersion(textbook.bookId);
            long parseLong = Long.parseLong(modifyTime);
            int parseInt = Integer.parseInt(version);
            long updack = Long.parseLong(textbook.modifyTime);
            int book_visision = Integer.parseInt(textbook.getVersion());
            if (updack > parseLong || book_visision > parseInt) {
                return true;
            }
        } catch (Exception e) {
            Logger2.warn("PRDownloaderManager", "检测书本更新报错" + textbook.bookId);
        }
        return false;
    }

    public boolean deleteBook(String str) {
        LocalDataStore.getInstance().deleteDownload(str);
        // True when no book files are left; file removal is not done here.
        return !ResourceUtils.isBookDownloaded(str);
    }

    /**
     * With no stored record, the book is fetched by id, and that id is passed as both appid and
     * bookId.
     */
    public void startBookById(String str) {
        TextbooksBean textbook = LocalDataStore.getInstance().queryBook(str);
        if (textbook != null) {
            download(this.context, AppConfig.platform, textbook);
        } else {
            new TextbookFetchCallback(this, AppConfig.platform, str, str);
        }
    }

    /**
     * A book verifies only when its HD PDF exists and a download record exists. A missing PDF also
     * drops the record.
     */
    public boolean verifyBook(TextbooksBean textbook) {
        if (ResourceUtils.isHdPdfExist(textbook)) {
            return LocalDataStore.getInstance().hasDownload(textbook.bookId);
        } else {
            LocalDataStore.getInstance().deleteDownload(textbook.bookId);
            return false;
        }
    }
}
