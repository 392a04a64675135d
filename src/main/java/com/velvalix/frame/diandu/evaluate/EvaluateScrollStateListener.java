/*
 * Links the sentence popup to the activity: picking a sentence closes the popup and scrolls the
 * carousel there, but only while selection is enabled, which is not the case during a test. The
 * popup button is enabled when the popup closes and disabled when it is dismissed.
 */
package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.view.EvaluatePopup;

class EvaluateScrollStateListener implements EvaluatePopup.EvaluatePopupListener {
    final EvaluateActivityHD activity;

    EvaluateScrollStateListener(EvaluateActivityHD activity) {
        this.activity = activity;
    }

    @Override
    public void onPopupClosed() {
        activity.popupButton.setEnabled(true);
    }

    @Override
    public void onSentenceSelected(int position) {
        if (activity.selectEnabled) {
            activity.sentencePopup.dismiss();
            activity.scrollView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onPopupDismissed() {
        activity.popupButton.setEnabled(false);
    }
}
