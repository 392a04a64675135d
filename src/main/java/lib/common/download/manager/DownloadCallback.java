package lib.common.download.manager;

/**
 * Events of one download job, by url; unzip events by the job's tag.
 */
public interface DownloadCallback {
    void onProgress(String url, long total, long current, float speed);

    void onStatus(String url, float speed, String status);

    void onDownloaded(String url);

    void onError(String url, String msg);

    void onUnzipStart(String url);

    // true means the archive needs no extraction
    boolean shouldOverwrite(String tag, String path, String targetPath);

    void onFinish(String tag);
}
