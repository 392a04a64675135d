/*
 * Handles the speed seek bar in MoreSettingPopup. Only the end of a drag does anything: it
 * converts progress to a speed, stores it on the popup and in AppConfig.fontScale, and persists
 * it.
 */
package com.velvalix.frame.diandu.view;

import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.view.indicatorseekbar.IndicatorSeekBar;
import com.velvalix.frame.diandu.view.indicatorseekbar.IndicatorSeekBarListener;
import com.velvalix.frame.diandu.view.indicatorseekbar.SeekBarIndicatorInfo;

import app.config.AppConfig;
import analytics.agent.AnalyticsAgent;
import app.log.Logger2;

class SpeedSeekListener implements IndicatorSeekBarListener {
    final MoreSettingPopup popup;

    SpeedSeekListener(MoreSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSeeking(SeekBarIndicatorInfo seekBarIndicatorInfo) {
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        int speedProgress = indicatorSeekBar.getProgress();

        AnalyticsAgent.onEvent("dd010053", AppConfig.appVersion);

        // Maps progress linearly: 0 gives 0.5, 100 gives 2.0 and 50 gives 0.5 + 0.75 = 1.25.
        popup.speed = 0.5f + speedProgress * 1.5f / 100;
        Logger2.warn(popup.tag, "onStopTrackingTouch__" + speedProgress);
        AppConfig.fontScale = popup.speed;
        Logger2.warn(popup.tag, "保存speed" + popup.speed);
        // Saved as an int in hundredths, so 1.25 is stored as 125. The cast truncates any
        // remaining fraction.
        PrefsUtil.putInt2(popup.activity, "click_read_speed", (int)(popup.speed * 100));
    }
}
