/*
 * Retries after a document open error by calling initPdf again with the book path kept by the
 * originating listener.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class ViewBaseRetryClickListener implements View.OnClickListener {
    final ViewBaseLoadFailedRunnable retryTask;

    ViewBaseRetryClickListener(ViewBaseLoadFailedRunnable task) {
        this.retryTask = task;
    }

    @Override
    public void onClick(View view) {
        retryTask.loadTask.activity.initPdf(retryTask.loadTask.bookPath);
    }
}
