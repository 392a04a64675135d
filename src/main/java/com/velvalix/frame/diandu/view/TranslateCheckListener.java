/*
 * Reacts to the translation switch in MoreSettingPopup. It logs an analytics event and sets the
 * static PdfViewBaseActivity.showTranslate flag. It also persists the choice under
 * "click_read_translate" in default preferences, where getBoolean2 with that key can read it back.
 */
package com.velvalix.frame.diandu.view;

import android.widget.CompoundButton;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import com.velvalix.frame.diandu.activity.PdfViewBaseActivity;
import com.velvalix.frame.diandu.utils.PrefsUtil;

class TranslateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MoreSettingPopup popup;

    TranslateCheckListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        AnalyticsAgent.onEvent("dd010054", AppConfig.appVersion);
        PdfViewBaseActivity.showTranslate = isChecked;
        PrefsUtil.putBoolean2(popup. activity, "click_read_translate", isChecked);
    }
}
