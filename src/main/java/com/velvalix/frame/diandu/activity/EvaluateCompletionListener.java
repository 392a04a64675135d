/*
 * Resets playback state when the original audio of one sentence finishes. It frees the shared
 * player, clears the playing flags and redraws the sentence list.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

class EvaluateCompletionListener implements MediaPlayer.OnCompletionListener {
    final EvaluateActivity activity;
    final int index;

    EvaluateCompletionListener(EvaluateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.originalPlayer.release();
        activity.originalPlayer = null;
        activity.originalPlaying = false;
        // The guard skips the flag update when the list is null or index is out of range, so a
        // late callback cannot throw.
        if (activity.sentences != null && activity.sentences.size() > index) {
            ((EvaluateSentence) activity.sentences.get(index)).setOriginalPlaying(false);
        }
        activity.sentenceAdapter.notifyDataSetChanged();
    }
}
