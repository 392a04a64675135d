/*
 * Routes the three card buttons to the presenter or the activity and ignores taps on any card
 * other than the current carousel item at currentPosition. The source-audio button is also ignored
 * on the last entry, which holds the average score; recording playback and test start have no such
 * check.
 */
package com.velvalix.frame.diandu.evaluate;

import android.view.View;

import app.ui.adapter.EvaluateCardAdapter;

class EvaluateSentenceListener implements EvaluateCardAdapter.CardActionListener {
    final EvaluateActivityHD activity;

    EvaluateSentenceListener(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onOriginalClick(View view, int position) {
        if (activity.currentPosition != position) {
            return;
        }
        if (activity.sentences.size() - 1 != position) {
            activity.presenter.playOnline(activity.sentences, position);
        }
    }

    @Override
    public void onMineClick(View view, int position) {
        if (activity.currentPosition != position) {
            return;
        }
        activity.presenter.playRecording(activity.sentences, position);
    }

    @Override
    public void onTestClick(View view, int position) {
        if (activity.currentPosition != position) {
            return;
        }
        activity.startTest();
    }
}
