/*
 * Receiver registered by BasePayActivity that passes pay-success broadcasts to the activity's
 * onPayResult.
 */
package com.velvalix.frame.diandu.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayBroadcastReceiver extends BroadcastReceiver {
    final BasePayActivity activity;

    PayBroadcastReceiver(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only that one action is forwarded; any other action is dropped.
        if (intent.getAction().equals("namibox.booksdk.action.PAY_SUCCESS")) {
            activity.onPayResult(intent);
        }
    }
}
