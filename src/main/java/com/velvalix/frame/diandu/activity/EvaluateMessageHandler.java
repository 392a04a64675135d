/*
 * Runs the two steps of the sentence audio download loop on the handler's thread. Message 4 starts
 * a thread that asks for the next audio url. Message 3 carries that url and starts a thread that
 * downloads it. The callbacks of those threads post the next message, so the loop alternates 4, 3,
 * 4, 3 until the last sentence.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Handler;
import android.os.Message;

class EvaluateMessageHandler extends Handler {
    final EvaluateActivity activity;

    EvaluateMessageHandler(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 3: an audio url arrived and is downloaded next
            case 3:
                activity.audioUrl = (String) msg.obj;
                EvaluateActivity evaluateActivity = activity;
                Thread downloadTask = evaluateActivity.new EvaluateDownloadTask(evaluateActivity.sentences, activity.audioUrl);
                downloadTask.start();
                break;
            // 4: request the url of the next audio
            case 4:
                EvaluateActivity evaluateActivity2 = activity;
                Thread downloadLoopThread = evaluateActivity2.new EvaluateDownloadLoopThread(evaluateActivity2.sentences);
                downloadLoopThread.start();
                break;
        }
        super.handleMessage(msg);
    }
}
