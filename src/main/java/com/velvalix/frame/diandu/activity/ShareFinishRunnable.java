/*
 * Ends the share flow on the UI thread. It hides the progress view if it is shown, posts a
 * ShareCompleteEvent on the default EventBus for its subscribers, and closes the share screen.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

import base.sdk.app.download.event.ShareCompleteEvent;

class ShareFinishRunnable implements Runnable {
    final ShareFileCallback uploadCallback;

    ShareFinishRunnable(ShareFileCallback callback) {
        this.uploadCallback = callback;
    }

    @Override
    public void run() {
        if (uploadCallback.activity.progressView.getVisibility() == View.VISIBLE) {
            uploadCallback.activity.progressView.setVisibility(View.GONE);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareCompleteEvent());
        uploadCallback.activity.finish();
    }
}
