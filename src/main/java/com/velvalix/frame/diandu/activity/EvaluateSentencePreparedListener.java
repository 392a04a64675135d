/*
 * Starts the user's recording once the record player is prepared. It then marks both the sentence
 * and the activity as playing and redraws the list so the card shows it.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

class EvaluateSentencePreparedListener implements MediaPlayer.OnPreparedListener {
    final EvaluateActivity activity;
    final EvaluateSentence sentence;

    EvaluateSentencePreparedListener(EvaluateActivity activity, EvaluateSentence sentence) {
        this.activity = activity;
        this.sentence = sentence;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.recordPlayer.start();
        sentence.setRecordPlaying(true);
        activity.recordPlaying = true;
        activity.sentenceAdapter.notifyDataSetChanged();
    }
}
