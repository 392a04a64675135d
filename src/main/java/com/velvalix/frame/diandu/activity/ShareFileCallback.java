/*
 * Handles the HTTP result of one file upload in the share screen's one-at-a-time upload chain.
 * Success and failure take the same path. If uploadIndex is still in range, it reports that index
 * as done with message 3. It then either finishes the screen after the last file, or advances
 * uploadIndex and posts message 1 so the handler uploads the next file.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Message;

import app.log.Logger2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ShareFileCallback implements Callback {
    final ShareActivity activity;
    final String url;

    ShareFileCallback(ShareActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.getMessage();
        e.printStackTrace();
        if (activity.uploadIndex < activity.uploadFiles.size()) {
            next();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Logger2.warn("ShareActivity", "startUpload: " + "url====" + this.url);
        Logger2.warn("ShareActivity", response.body().string());
        if (activity.uploadIndex < activity.uploadFiles.size()) {
            Logger2.warn("ShareActivity", "onResponse: 上传第" + activity.uploadIndex + "文件成功");
            next();
        }
    }

    /**
     * Reports the file at uploadIndex as done, then closes the screen after the last file or starts
     * the next upload.
     */
    private void next() {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = activity.uploadIndex;
        activity.handler.sendMessage(msg);
        // This compares with uploadCount, not the list size. With a count of 3, the upload at
        // index 2 finishes the screen.
        if (activity.uploadIndex == activity.uploadCount - 1) {
            activity.runOnUiThread(new ShareFinishRunnable(this));
            // Removing all pending messages and callbacks stops any queued upload from starting
            // after the screen closes.
            activity.handler.removeCallbacksAndMessages(null);
            return;
        }
        // The index moves on before the main thread can start the next upload.
        activity.uploadIndex++;
        Message msg2 = new Message();
        msg2.what = 1;
        activity.handler.sendMessage(msg2);
    }
}
