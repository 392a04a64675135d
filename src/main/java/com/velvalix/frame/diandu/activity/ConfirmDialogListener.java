/*
 * When a dialog button is pressed, posts a ShareParams of type 2 to the default EventBus and then
 * finishes the activity. The event carries the app version as title, the image path and the
 * activity.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

import app.config.AppConfig;
import app.net.holder.ShareParams;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final PRViewActivity activity;
    final String imagePath;

    ConfirmDialogListener(PRViewActivity pRViewActivity, String str) {
        this.activity = pRViewActivity;
        this.imagePath = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ShareParams shareParams = new ShareParams(2);
        shareParams.title = AppConfig.appVersion;
        shareParams.imagePath = this.imagePath;
        shareParams.activity = this.activity;
        org.greenrobot.eventbus.EventBus.getDefault().post(shareParams);
        this.activity.finish();
    }
}
