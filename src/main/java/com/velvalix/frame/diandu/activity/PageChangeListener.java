/*
 * Handles selection of a page thumbnail. It logs dd010052 with the page index, then either jumps
 * to the page and returns true, or shows the clickread limit tip and returns false.
 */
package com.velvalix.frame.diandu.activity;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import app.ui.adapter.ThumbnailAdapter;

class PageChangeListener implements ThumbnailAdapter.ThumbSelectListener {
    final PRViewActivity activity;

    PageChangeListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public boolean onSelect(int index) {
        AnalyticsAgent.onEventDetailed("dd010052", AppConfig.appVersion, "", "page_index:" + index);
        boolean isDebug = AppConfig.isDebug;
        // Same rule as a catalog tap: debug builds always jump, otherwise only indexes up to
        // dbVersion.
        if (isDebug || index <= AppConfig.dbVersion) {
            this.activity.jumpToPage(index);
            return true;
        }
        this.activity.showLimitTip("clickread");
        return false;
    }
}
