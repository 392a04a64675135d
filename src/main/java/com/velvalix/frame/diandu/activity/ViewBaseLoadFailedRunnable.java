/*
 * Runs on the UI thread after a document error. It sets pageCount to 2 and shows a retry message
 * that reloads the book path.
 */
package com.velvalix.frame.diandu.activity;

class ViewBaseLoadFailedRunnable implements Runnable {
    final ViewBaseBookListener loadTask;

    ViewBaseLoadFailedRunnable(ViewBaseBookListener task) {
        this.loadTask = task;
    }

    @Override
    public void run() {
        loadTask.activity.pageCount = 2;
        loadTask.activity.loadingView.showMessageWithRetry("在线加载失败", new ViewBaseRetryClickListener(ViewBaseLoadFailedRunnable.this));
    }
}
