/*
 * Forwards a tap on a card's original-audio button to onOriginalClick with the bound position,
 * dropping it when Throttle.isIntervalElapsed() returns false or no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import com.velvalix.frame.diandu.utils.Throttle;

class PlayOriginalClickListener implements View.OnClickListener {
    final EvaluateCardAdapter adapter;
    final int position;

    PlayOriginalClickListener(EvaluateCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!Throttle.isIntervalElapsed()) {
            return;
        }
        if (adapter.listener != null)
            adapter.listener.onOriginalClick(v, position);
    }
}
