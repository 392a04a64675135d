/*
 * Handler callback for BasePayActivity that passes position messages to the activity's
 * PositionListener.
 */
package com.velvalix.frame.diandu.webview;

import android.os.Handler;
import android.os.Message;

class MessageCallback implements Handler.Callback {
    final BasePayActivity activity;

    MessageCallback(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message code 0 forwards arg1 as the position if a listener is set. Codes 1 and 2 are
        // consumed without action, and any other code returns false so the Handler's own
        // handleMessage runs.
        switch (msg.what) {
            case 0: {
                int position = msg.arg1;
                if (activity.listener != null) {
                    activity.listener.onPosition(position);
                }
                return true;
            }
            case 1:
                return true;
            case 2:
                return true;
        }
        return false;
    }
}
