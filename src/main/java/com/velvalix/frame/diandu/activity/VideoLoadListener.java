/*
 * Reacts to the stages of loading a video for PRPlayerActivity. onStart and onError show a toast
 * and reveal the error view on the UI thread. onSuccess hides the error view, sets the source with
 * the video title, starts playback and marks videoStarted.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.view.ToastUtil;

import app.callback.TaskCallback;
import app.log.Logger2;

class VideoLoadListener implements TaskCallback {
    final PRPlayerActivity activity;

    VideoLoadListener(PRPlayerActivity prPlayerActivity) {
        this.activity = prPlayerActivity;
    }

    @Override
    public void onStart() {
        // Called from the local server's threads; the toast and view need the main thread.
        activity.runOnUiThread(() -> {
            ToastUtil.makeToastWithDuration(activity.context, "视频加载失败", 0).show();
            // 0 is View.VISIBLE here, and for the toast it is the short duration.
            activity.errorView.setVisibility(0);
        });
    }

    @Override
    public void onSuccess(String str) {
        Logger2.warn("PRPPRPlayerActivity", str);
        // Unlike onStart and onError, this touches views directly, so it must be called on the
        // main thread; 8 is View.GONE.
        activity.errorView.setVisibility(8);
        activity.videoPlayer.setSource(str, false, activity.videoTitle);
        activity.videoPlayer.startPlay();
        activity.videoStarted = true;
    }

    @Override
    public void onError(String str, String str2) {
        activity.runOnUiThread(() -> {
            ToastUtil.makeToastWithDuration(activity.context, "视频解析失败", 0).show();
            activity.errorView.setVisibility(0);
        });
    }
}
