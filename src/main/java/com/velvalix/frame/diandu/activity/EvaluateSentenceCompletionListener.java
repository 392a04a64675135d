/*
 * Clears the recording's playing state when the user's recording of one sentence finishes. It
 * frees the shared record player and redraws the list.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

class EvaluateSentenceCompletionListener implements MediaPlayer.OnCompletionListener {
    final EvaluateActivity activity;
    final EvaluateSentence sentence;

    EvaluateSentenceCompletionListener(EvaluateActivity activity, EvaluateSentence sentence) {
        this.activity = activity;
        this.sentence = sentence;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The null check skips cleanup when another path has already released and nulled the
        // record player.
        if (activity.recordPlayer != null) {
            sentence.setRecordPlaying(false);
            activity.recordPlaying = false;
            activity.recordPlayer.release();
            activity.recordPlayer = null;
            activity.sentenceAdapter.notifyDataSetChanged();
        }
    }
}
