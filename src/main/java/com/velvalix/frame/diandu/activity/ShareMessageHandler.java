/*
 * Dispatches share screen messages on the handler's thread. Message 1 starts the upload of
 * uploadFiles, 2 delivers a value from a server reply, and 3 updates progress for an uploaded
 * index. Other codes are ignored.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Handler;
import android.os.Message;

class ShareMessageHandler extends Handler {
    final ShareActivity activity;

    ShareMessageHandler(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.startUpload(activity.uploadFiles);
                break;
            case 2:
                activity.onShareValue(msg.obj);
                break;
            case 3:
                activity.updateUploadProgress(msg.obj);
                break;
        }
        super.handleMessage(msg);
    }
}
