package lib.common.download.engine.listener;

import java.io.File;

/**
 * Events of one transfer in the download engine.
 */
public interface DownloadListener {
    void onProgress(long total, long current, float speed);

    void onStatus(long total, long current, float speed, String status);

    void onComplete(File file);

    void onError(String msg);

    void onPause();
}
