/*
 * Forwards a result-row tap and its bound position to the adapter's listener, which must be set
 * first because it is called without a null check.
 */
package app.ui.adapter;

import android.view.View;

class ResultClickListener implements View.OnClickListener {

    final int position;
    final EvaluateResultAdapter adapter;

    ResultClickListener(EvaluateResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
