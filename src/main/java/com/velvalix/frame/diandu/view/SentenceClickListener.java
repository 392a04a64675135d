/*
 * Adapts EvaluateResultAdapter row clicks to the EvaluatePopup listener. Only the row position is
 * passed on, as the selected sentence index, and the clicked view is dropped.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

import app.ui.adapter.EvaluateResultAdapter;

class SentenceClickListener implements EvaluateResultAdapter.ResultItemListener {
    final EvaluatePopup popup;

    SentenceClickListener(EvaluatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        popup.listener.onSentenceSelected(position);
    }
}
