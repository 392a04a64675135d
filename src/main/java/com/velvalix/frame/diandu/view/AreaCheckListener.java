/*
 * Reacts to the read-area switch in MoreSettingPopup. It logs an analytics event, persists the
 * choice under "click_read_area_show", copies it into ScreenAnnotHandler.enabled and asks the
 * current reader to redraw so the change shows at once.
 */
package com.velvalix.frame.diandu.view;

import android.widget.CompoundButton;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import app.pdfimage.ScreenAnnotHandler;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import reader.sdk.core.pdf.PlayerHost;

class AreaCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MoreSettingPopup popup;

    AreaCheckListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        AnalyticsAgent.onEvent("dd010055", AppConfig.appVersion);

        PrefsUtil.putBoolean2(popup.activity, "click_read_area_show", isChecked);
        ScreenAnnotHandler.enabled = isChecked;
        PlayerHost.getInstance().getReader().refreshView();
    }
}
