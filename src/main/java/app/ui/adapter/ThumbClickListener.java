/*
 * Asks the adapter's select listener whether a thumbnail click may proceed. Only when it returns
 * true is an analytics event logged, with the app version and position, and the thumbnail
 * selected. With no listener set, clicks do nothing.
 */
package app.ui.adapter;

import android.view.View;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;

class ThumbClickListener implements View.OnClickListener {
    final ThumbnailAdapter adapter;
    final int position;

    ThumbClickListener(ThumbnailAdapter thumbnailAdapter, int p) {
        this.adapter = thumbnailAdapter;
        this.position = p;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null && adapter.selectListener.onSelect(position)) {
            AnalyticsAgent.onEvent("dd100011", AppConfig.appVersion + "," + position);
            adapter.setSelected(position);
        }
    }
}
