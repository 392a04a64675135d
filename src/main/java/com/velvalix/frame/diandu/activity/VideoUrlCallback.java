/*
 * Response handler for a UrlRequest: a resolved URL goes to handleVideoUrl, and a failure shows a
 * toast and makes the error view visible.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;

import com.velvalix.frame.diandu.view.ToastUtil;

import app.net.request.UrlRequest;

class VideoUrlCallback extends UrlRequest {
    final PRPlayerActivity activity;

    VideoUrlCallback(PRPlayerActivity prPlayerActivity, Context context, String str, String str2) {
        super(context, str, str2);
        this.activity = prPlayerActivity;
    }

    @Override
    public void onSuccess(String str) {
        this.activity.handleVideoUrl(str);
    }

    @Override
    public void onFailure(String str, String str2) {
        // Shows the toast and changes the view directly, so UrlRequest must deliver onFailure on
        // the main thread; 0 is View.VISIBLE.
        ToastUtil.makeToastWithDuration(this.activity, "视频地址解析失败！", 0).show();
        this.activity.errorView.setVisibility(0);
    }
}
