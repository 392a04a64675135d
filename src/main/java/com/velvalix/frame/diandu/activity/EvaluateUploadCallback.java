/*
 * Receives the result of the audio url request that the download loop thread makes for one
 * sentence, and hands it to the activity's handler to keep the download chain going.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.os.Message;

import app.net.request.UrlRequest;

class EvaluateUploadCallback extends UrlRequest {
    final EvaluateActivity.EvaluateDownloadLoopThread task;

    EvaluateUploadCallback(EvaluateActivity.EvaluateDownloadLoopThread task, Context context, String bookId, String token) {
        super(context, bookId, token);
        this.task = task;
    }

    /**
     * Passes the returned url to the handler as message 3, which downloads it. A failure skips to
     * the next sentence.
     */
    @Override
    public void onSuccess(String response) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = response.toString();
        task.activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        // The chain advances only while a later sentence remains, so a failure on the last
        // sentence ends the loop without posting a message.
        if (task.activity.downloadIndex < task.sentences.size() - 1) {
            task.activity.downloadIndex++;
            task.activity.handler.sendEmptyMessage(4);
        }
    }
}
