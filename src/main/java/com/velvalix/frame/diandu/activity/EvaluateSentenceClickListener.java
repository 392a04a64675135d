/*
 * Handles the two taps on a sentence card. A card click toggles the original audio: it stops the
 * audio if it is playing, otherwise it stops any playback of the user's recording and plays the
 * tapped sentence. The action button toggles the recording: it stops the recording if it is
 * playing, otherwise it stops the original audio and plays the saved recording of the current
 * sentence. Both log an analytics event with the sentence id and the group id.
 */
package com.velvalix.frame.diandu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import analytics.agent.AnalyticsAgent;
import app.ui.adapter.CardAdapter;
import app.ui.adapter.ItemActionListener;
import app.database.LocalDataStore;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.util.List;

class EvaluateSentenceClickListener implements ItemActionListener {
    final EvaluateActivity activity;
    /**
     * This is the same list the adapter shows, so setting a flag and then calling
     * notifyDataSetChanged redraws that card's play state.
     */
    final List sentences;
    final CardAdapter adapter;

    EvaluateSentenceClickListener(EvaluateActivity activity, List list, CardAdapter cardAdapter) {
        this.activity = activity;
        sentences = list;
        adapter = cardAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.isOriginalPlaying()) {
            activity.originalPlayer.stop();
            activity.originalPlayer.release();
            activity.originalPlayer = null;
            activity.originalPlaying = false;
            ((EvaluateSentence) sentences.get(position)).setOriginalPlaying(false);
            adapter.notifyDataSetChanged();
        } else {
            if (activity.originalPlaying) {
                return;
            }
            activity.recordPlaying = false;
            if (activity.isRecordPlaying()) {
                ((EvaluateSentence) sentences.get(position)).setRecordPlaying(false);
                adapter.notifyDataSetChanged();
                activity.recordPlayer.stop();
                activity.recordPlayer.release();
                activity.recordPlayer = null;
            }
            AnalyticsAgent.onEventDetailed("dd010037", ((EvaluateSentence) sentences.get(position)).getId(), "", "g_id:" + activity.groupId);
            activity.playSentence(position);
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        // Any exception, such as a position outside the list, is printed and the tap has no
        // further effect.
        try {
            if (activity.isRecordPlaying()) {
                activity.recordPlayer.stop();
                activity.recordPlayer.release();
                activity.recordPlayer = null;
                activity.recordPlaying = false;
                ((EvaluateSentence) sentences.get(position)).setRecordPlaying(false);
                adapter.notifyDataSetChanged();
                return;
            }
            activity.originalPlaying = false;
            if (activity.isOriginalPlaying()) {
                ((EvaluateSentence) sentences.get(position)).setOriginalPlaying(false);
                adapter.notifyDataSetChanged();
                activity.originalPlayer.stop();
                activity.originalPlayer.release();
                activity.originalPlayer = null;
            }
            AnalyticsAgent.onEventDetailed("dd010038", ((EvaluateSentence) sentences.get(position)).getId(), "", "g_id:" + activity.groupId);
            // The recording is looked up for the sentence at currentPosition, which the scroll
            // listener keeps. The tapped position only chooses which card's flag and event id are
            // used.
            EvaluateSentence sentence = (EvaluateSentence) sentences.get(activity.currentPosition);
            String audioPath = LocalDataStore.getInstance().queryAudioPath(sentence.getAudioId());
            // A null or empty path plays nothing and shows nothing. A stored path whose file no
            // longer exists shows a short toast asking the user to record first.
            if (audioPath != null && !TextUtils.isEmpty(audioPath)) {
                if (new File(audioPath).exists()) {
                    activity.playRecord(audioPath, sentence);
                } else {
                    ToastUtil.makeToastWithDuration(activity, "请先录音", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
