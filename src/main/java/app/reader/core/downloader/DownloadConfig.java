/*
 * Holds one process-wide save folder, created lazily under a lock on the first getInstance call;
 * getDefaultSavePath returns null until setCachePath has been called.
 */
package app.reader.core.downloader;

/**
 * The folder downloads are saved and unzipped in.
 */
public class DownloadConfig {
    private static DownloadConfig instance;
    private String cachePath;

    public static synchronized DownloadConfig getInstance() {
        if (instance == null) {
            instance = new DownloadConfig();
        }
        return instance;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getDefaultSavePath() {
        return cachePath;
    }
}
