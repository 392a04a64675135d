/*
 * Redraws the sentence list on the UI thread after the playback timer task has stopped the
 * original audio.
 */
package com.velvalix.frame.diandu.activity;

class EvaluateRefreshRunnable implements Runnable {
    final EvaluatePlaybackTimerTask timerTask;

    EvaluateRefreshRunnable(EvaluatePlaybackTimerTask task) {
        this.timerTask = task;
    }

    @Override
    public void run() {
        timerTask.activity.sentenceAdapter.notifyDataSetChanged();
    }
}
