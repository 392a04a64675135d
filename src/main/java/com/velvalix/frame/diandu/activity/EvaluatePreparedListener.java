/*
 * Starts the original audio once the shared player is prepared and seeks to the sentence's start
 * time. It then marks the sentence at index as playing so its card shows it.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

class EvaluatePreparedListener implements MediaPlayer.OnPreparedListener {
    final EvaluateActivity activity;
    final int index;

    EvaluatePreparedListener(EvaluateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.originalPlayer.start();
        // Together with playEndTime, which the timer task checks, this seek limits playback to the
        // one sentence's time range.
        activity.originalPlayer.seekTo(activity.playStartTime);
        activity.originalPlaying = true;
        if (activity.sentences != null && activity.sentences.size() > index) {
            ((EvaluateSentence) activity.sentences.get(index)).setOriginalPlaying(true);
        }
        activity.sentenceAdapter.notifyDataSetChanged();
    }
}
