package app.reader.core.downloader;

/**
 * Events of one download started through DownloadRecords, by its id.
 */
public interface DownloadCallback {
    void onStart(String id, long total, long downloaded, float percent);

    void onProgress(String id, float percent, String url);

    // true means the zip needs no extraction
    boolean canInterceptZip(String id, String zip, String target);

    void onUnzip(String id);

    void onError(String id, String msg);

    void onZipSuccess(String id);

    void onFinish(String id);
}
