/*
 * Runs on the UI thread to show the failure toast when ConfigCallback cannot read or parse the
 * response body.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.view.ToastUtil;

class FailureToastOnParseError implements Runnable {
    final ConfigCallback callback;

    FailureToastOnParseError(ConfigCallback configCallback) {
        this.callback = configCallback;
    }

    @Override
    public void run() {
        ToastUtil.makeToast(this.callback.activity, "获取失败，请稍后再试！").show();
    }
}
