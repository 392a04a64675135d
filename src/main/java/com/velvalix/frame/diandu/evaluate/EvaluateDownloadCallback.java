/*
 * Receives the OkHttp result of a sentence audio download, copies the body into a temporary file,
 * moves it onto the target path and then, on the UI thread, retries online playback through the
 * presenter. A non-success status, a network failure or any exception while copying ends in the
 * presenter's load-error toast instead.
 */
package com.velvalix.frame.diandu.evaluate;

import android.app.Activity;

import app.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class EvaluateDownloadCallback implements Callback {
    final EvaluatePresenter presenter;
    final File targetFile;
    final File tmpFile;

    EvaluateDownloadCallback(EvaluatePresenter presenter, File tmpFile, File targetFile) {
        this.presenter = presenter;
        this.tmpFile = tmpFile;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.warn(presenter.tag, "下载失败");
        presenter.showLoadError("下载失败!");
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Logger2.warn(presenter.tag, "连接成功");
            if (response.isSuccessful()) {
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(tmpFile);

                // Copies the body in 10 KB chunks until read reports no more bytes.
                byte[] buf = new byte[10240];
                int len;

                int progress = -1;

                long contentLength = response.body().contentLength();
                long fileSize = 0;
                while ((len = is.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                    fileSize += len;
                    // Integer percentage of bytes received so far: 5120 of 20480 bytes gives
                    // 100*5120/20480 = 25.
                    int progress2 = (int) (100 * fileSize / contentLength);
                    if (progress != progress2) {
                        progress = progress2;
                    }
                }

                fos.close();

                // The data goes to the temp file first, so the target path, which playOnline tests
                // for existence, never holds a partial download; an old target is deleted so the
                // rename can take its place.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                tmpFile.renameTo(targetFile);

                is.close();
                // The replay runnable is posted to the UI thread because playOnline drives the
                // audio player and the view, and this callback runs on OkHttp's thread.
                Logger2.info(presenter.tag, toString() + "--下载完成");
                ((Activity) presenter.context).runOnUiThread(new EvaluateReplayRunnable(this));
            } else {
                Logger2.info(presenter.tag, toString() + "--下载失败");
                presenter.showLoadError("下载失败!");
            }
            // Closes the body on both the success and the non-success path.
            if (response.body() != null) {
                response.body().close();
            }
        } catch (Exception e) {
            // Any exception while copying, including one from a missing body, is reported as a
            // download failure.
            presenter.showLoadError("下载失败!");
            Logger2.warn(presenter.tag, "下载失败");
            e.printStackTrace();
        }
    }
}
