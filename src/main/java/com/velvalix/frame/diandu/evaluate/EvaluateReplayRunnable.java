package com.velvalix.frame.diandu.evaluate;

/**
 * Runs on the UI thread after a download completes and calls playOnline with the presenter's
 * current sentences and index, so the newly saved file is played.
 */
class EvaluateReplayRunnable implements Runnable {
    final EvaluateDownloadCallback downloadCallback;

    EvaluateReplayRunnable(EvaluateDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        downloadCallback.presenter.playOnline(downloadCallback.presenter.sentences, downloadCallback.presenter.currentIndex);
    }
}
