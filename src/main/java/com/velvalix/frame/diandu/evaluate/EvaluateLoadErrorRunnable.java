/*
 * Shows a fixed "resource load failed, try again later" toast with the presenter's context;
 * showLoadError posts it to the UI thread.
 */
package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.view.ToastUtil;

class EvaluateLoadErrorRunnable implements Runnable {
    final EvaluatePresenter presenter;

    EvaluateLoadErrorRunnable(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ToastUtil.makeToast(presenter.context, "资源加载失败，请稍后再试").show();
    }
}
