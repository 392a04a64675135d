/*
 * Reacts to the carousel settling on an item. On the last entry the share button is shown only
 * when the activity allows sharing; on every other entry it is hidden. A real position change
 * pushes the new position to the adapter, redraws the cards and starts source playback for that
 * sentence.
 */
package com.velvalix.frame.diandu.evaluate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;
import app.download.ResourceDrawable;
import com.velvalix.frame.diandu.view.discretescrollview.DiscreteScrollView;

class EvaluateScrollListener implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    final EvaluateActivityHD activity;

    EvaluateScrollListener(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int position) {
        if (activity.sentences != null && activity.sentences.size() != 0) {
            // The last entry is the one computeAverageScore fills with the average, so it is the
            // only one that can be shared.
            if (position == activity.sentences.size() - 1) {
                Logger2.warn(activity.tag, "share");
                activity.shareButton.setVisibility(activity.canShare ? View.VISIBLE : View.GONE);
                activity.shareButton.setImageResource(ResourceDrawable.share_black);
            } else {
                Logger2.warn(activity.tag, "share_black");
                activity.shareButton.setVisibility(View.GONE);
            }

        }
        // The same position reported again changes nothing; on the last entry playOnline only
        // stops playback.
        if (activity.currentPosition != position) {
            activity.currentPosition = position;
            activity.sentenceAdapter.setSentences(activity.sentences, activity.currentPosition);
            activity.sentenceAdapter.notifyDataSetChanged();
            activity.presenter.playOnline(activity.sentences, activity.currentPosition);
        }
    }
}
