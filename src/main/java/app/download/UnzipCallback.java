/*
 * Receives the download events for the native library zip that downloadSo starts, and reports them
 * through NativeLibManager.callback. It uses state 11 during download, 12 for unzipping, 13 for
 * success and 14 for failure. It sets NativeLibManager.state back to 10 on failure so that a later
 * loadSo can try again, or to 13 on success.
 */
package app.download;

import android.content.Context;

import app.config.AppConfig;
import app.reader.core.downloader.DownloadCallback;
import app.log.Logger2;
import com.velvalix.frame.diandu.utils.NativeLibUtil;

final class UnzipCallback implements DownloadCallback {
    final Context context;
    UnzipCallback(Context content) {
        this.context = content;
    }

    @Override
    public void onZipSuccess(String path) {
        Logger2.warn(NativeLibManager.logTag, "onZipSuccess");
        // Installs the library from the cache path; a result of -1 is handled as failure.
        int result = NativeLibUtil.installLibrary(this.context, AppConfig.cachePath);
        if (result == -1) {
            NativeLibManager.state = 10;
            if (NativeLibManager.callback != null) {
                NativeLibManager.callback.sendStatus(14, "unzip or copy error!");
            }
        } else {
            // Success. State 13 with progress 100 makes BookOpenHandler open the waiting book.
            NativeLibManager.state = 13;
            if (NativeLibManager.callback != null) {
                NativeLibManager.callback.sendProgress(13, 100);
            }
        }

    }

    @Override
    public void onProgress(String path, float size, String key) {
        Logger2.warn(NativeLibManager.logTag, "onProgerss____" + size);
        if (NativeLibManager.callback != null) {
            // The cast truncates, so 42.7 is reported as 42.
            NativeLibManager.callback.sendProgress(11, (int)size);
        }

    }

    @Override
    public void onStart(String path, long fileSize, long receivedSize, float progress) {
        Logger2.warn(NativeLibManager.logTag, "onStart");
        if (NativeLibManager.callback != null) {
            NativeLibManager.callback.sendProgress(11, 0);
        }

    }

    @Override
    public void onError(String path, String errMsg) {
        Logger2.warn(NativeLibManager.logTag, "onError————————" + errMsg);
        if (NativeLibManager.callback != null) {
            NativeLibManager.callback.sendStatus(14, errMsg);
        }

        // Reset after the error is reported, so the next loadSo starts a fresh download instead of
        // returning early.
        NativeLibManager.state = 10;
    }

    @Override
    public boolean canInterceptZip(String md5, String path, String fileName) {
        Logger2.warn(NativeLibManager.logTag, "canInterceptZip");
        return false;
    }

    @Override
    public void onUnzip(String path) {
        Logger2.warn(NativeLibManager.logTag, "onUnzip");
        if (NativeLibManager.callback != null) {
            NativeLibManager.callback.sendProgress(12, 0);
        }

    }

    @Override
    public void onFinish(String path) {
        Logger2.warn(NativeLibManager.logTag, "onFinish" + path);
    }
}
