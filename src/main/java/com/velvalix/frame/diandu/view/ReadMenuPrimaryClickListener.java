/*
 * Click handler for MoreSettingPopup that first records an analytics event tagged with the app
 * version and then calls the popup listener's onApply.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;

class ReadMenuPrimaryClickListener implements View.OnClickListener {
    final MoreSettingPopup popup;

    ReadMenuPrimaryClickListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {

        AnalyticsAgent.onEvent("dd010057", AppConfig.appVersion);

        popup.listener.onApply();
    }
}
