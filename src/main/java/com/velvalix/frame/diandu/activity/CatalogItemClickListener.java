/*
 * Handles a tap on a catalog entry. It logs the tap and sends event dd100006 with the app version
 * and the entry's display index. It then either jumps to that page and closes the catalog, or
 * shows the clickread limit tip.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.SentenceItem;

import analytics.agent.AnalyticsAgent;
import app.log.Logger2;
import app.config.AppConfig;
import app.download.listener.OnItemClickListener;

class CatalogItemClickListener implements OnItemClickListener {
    final PRViewActivity activity;

    CatalogItemClickListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onItemClick(SentenceItem sentenceItem) {
        try {
            Logger2.warn("PRViewActivity", "跳转至" + sentenceItem.getDisplayIndex());
            int displayIndex = sentenceItem.getDisplayIndex();
            AnalyticsAgent.onEvent("dd100006", AppConfig.appVersion + "," + sentenceItem.getDisplayIndex());
            // Debug builds skip the limit; otherwise indexes up to AppConfig.dbVersion are open,
            // so with dbVersion 5, index 5 jumps and index 6 shows the tip.
            if (AppConfig.isDebug || displayIndex <= AppConfig.dbVersion) {
                this.activity.jumpToPage(displayIndex);
                this.activity.closeCatalog();
                return;
            }
            this.activity.showLimitTip("clickread");
        } catch (Exception e) {
            Logger2.warn("PRViewActivity", "，目录跳转失败");
        }
    }
}
