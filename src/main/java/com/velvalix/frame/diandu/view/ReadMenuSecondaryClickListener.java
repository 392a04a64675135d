/*
 * Same shape as the primary handler, but it logs its own analytics event before calling the popup
 * listener's onReset.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;

class ReadMenuSecondaryClickListener implements View.OnClickListener {
    final MoreSettingPopup popup;

    ReadMenuSecondaryClickListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {

        AnalyticsAgent.onEvent("dd010056", AppConfig.appVersion);

        popup.listener.onReset();
    }
}
