/*
 * Reacts to the more-settings menu. Applying closes the menu and posts a MoreSettingEvent. Closing
 * re-enables the catalog and settings buttons. Resetting closes the menu, stops playback if it is
 * running and calls resetPlayback(true).
 */
package com.velvalix.frame.diandu.activity;

import sdk.support.lib.reader.event.MoreSettingEvent;
import sdk.support.lib.reader.listener.MoreSettingListener;

class PlayerEventListener implements MoreSettingListener {
    final PRViewActivity activity;

    PlayerEventListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onApply() {
        this.activity.dismissMenu();
        org.greenrobot.eventbus.EventBus.getDefault().post(new MoreSettingEvent());
    }

    @Override
    public void onClose() {
        this.activity.catalogButton.setEnabled(true);
        this.activity.settingButton.setEnabled(true);
    }

    @Override
    public void onReset() {
        this.activity.dismissMenu();
        // The isPlaying check means stopPlayback is only called on a controller that is playing.
        if (this.activity.readController.isPlaying()) {
            this.activity.readController.stopPlayback();
        }
        this.activity.resetPlayback(true);
    }
}
