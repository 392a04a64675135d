/*
 * Handles the HTTP result of one sentence audio download and moves the download chain forward. On
 * success it writes the body to a cache file and, once sentence 0 is saved, starts playing it.
 * Both success and failure then increase the activity's downloadIndex and post message 4, so the
 * handler requests the next url. The chain stops when downloadIndex reaches the last sentence.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Message;

import app.log.Logger2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import com.velvalix.frame.diandu.utils.PrefsUtil;

class EvaluateDownloadCallback implements Callback {
    final EvaluateActivity.EvaluateDownloadTask task;

    EvaluateDownloadCallback(EvaluateActivity.EvaluateDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Logger2.warn("DOWNLOAD", "download failed");
        requestNext();
    }

    private void requestNext() {
        // The chain only advances while a later sentence remains. With 5 sentences, indexes 0 to 3
        // move on and index 4 ends the chain.
        if (task.activity.downloadIndex < task.sentences.size() - 1) {
            Message msg = new Message();
            msg.what = 4;
            task.activity.downloadIndex++;
            task.activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        BufferedSink sink = null;
        try {
            // the file is cached under the last path segment of its url
            String[] split = task.url.split("\\?")[0].split("/");
            // For a url ending in /a/b.mp3?x=1, the query is dropped and name becomes b.mp3.
            String name = split[split.length - 1];
            sink = Okio.buffer(Okio.sink(new File(task.activity.getCacheDir(), name)));
            sink.writeAll(response.body().source());
            sink.close();
            if (task.activity.downloadIndex < task.sentences.size() - 1) {
                // Sentence 0 starts playing as soon as its file exists, without waiting for the
                // rest, and its position is saved as the last position.
                if (task.activity.downloadIndex == 0) {
                    task.activity.playSentence(0);
                    PrefsUtil.putInt2(task.activity, "last_position", 0);
                }
                Message msg = new Message();
                msg.what = 4;
                task.activity.downloadIndex++;
                task.activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestNext();
        } finally {
            // The sink is also closed here, so a write failure still releases the file it opened.
            response.close();
            if (sink != null) {
                sink.close();
            }
        }
    }
}
