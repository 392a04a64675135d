/*
 * Turns download-engine events for one textbook into EventBus BookItem posts, analytics events and
 * stored state. Each event logs under one tag and then posts a BookItem carrying the book id, a
 * progress value, a status code, a text and the textbook. Start and error also send analytics
 * events. Start stores download state 2, and zip success stores download 4 under the id the engine
 * passes.
 */
package app.download;

import analytics.agent.AnalyticsAgent;
import app.log.Logger2;
import app.database.LocalDataStore;
import app.reader.core.downloader.DownloadCallback;
import com.velvalix.frame.diandu.bean.BookItem;
import com.velvalix.frame.diandu.bean.BookList.TextbooksBean;
import org.greenrobot.eventbus.EventBus;

class DownloadListener implements DownloadCallback {

    final DownloadManager manager;
    final TextbooksBean textbook;

    DownloadListener(DownloadManager manager, TextbooksBean textbook2) {
        this.manager = manager;
        this.textbook = textbook2;
    }

    @Override
    public void onStart(String sessionid, long total, long downloaded, float percent) {
        Logger2.warn("PRDownloaderManager", "onStart");
        AnalyticsAgent.onEvent("dd100009", this.textbook.bookId);
        // State 2 is the same value resume writes. The event that follows has status 6 and
        // progress 0.
        LocalDataStore.getInstance().saveDownloadState(this.textbook.bookId, 2);
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, 0, 6, "开始下载", this.textbook));
    }

    @Override
    public void onProgress(String book_id, float progress, String result) {
        Logger2.warn("PRDownloaderManager", "onProgerss____" + progress);
        // The float progress is cast toward zero, so 57.9 posts as 57. onFinish uses the same
        // status 2, with progress 100.
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, (int) progress, 2, "下载中", this.textbook));
    }

    @Override
    public boolean canInterceptZip(String bookId, String zip, String jsonObject) {
        Logger2.warn("PRDownloaderManager", "canInterceptZip");
        // Returns false for every book and zip.
        return false;
    }

    @Override
    public void onUnzip(String p_zipPath) {
        Logger2.warn("PRDownloaderManager", "onUnzip");
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, 0, 3, "解压", this.textbook));
    }

    @Override
    public void onError(String zipFileName, String p_error) {
        Logger2.warn("PRDownloaderManager", "onError————————" + p_error);
        AnalyticsAgent.onEvent("dd100010", this.textbook.bookId);
        // The engine's error text becomes the message of a status-5 event. Stored download state
        // is not changed here.
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, 0, 5, p_error, this.textbook));
    }

    @Override
    public void onZipSuccess(String bookId) {
        Logger2.warn("PRDownloaderManager", "onZipSuccess");
        // Stores under the bookId argument from the engine, while the event uses the textbook's
        // own id.
        LocalDataStore.getInstance().saveDownload(bookId, 4);
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, 0, 4, "下载并解压完成", this.textbook));
    }

    @Override
    public void onFinish(String bookId) {
        Logger2.warn("PRDownloaderManager", "onFinish" + bookId);
        EventBus.getDefault().post(new BookItem(this.textbook.bookId, 100, 2, "下载完成", this.textbook));
    }
}
