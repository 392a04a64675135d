package com.velvalix.frame.diandu.evaluate;

import android.view.View;

/**
 * Opens the sentence popup at popupAnchor on click, from which the user can jump to another
 * sentence.
 */
class EvaluateRetryClick implements View.OnClickListener {
    final EvaluateActivityHD activity;

    EvaluateRetryClick(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sentencePopup.show(activity.popupAnchor);
    }
}
