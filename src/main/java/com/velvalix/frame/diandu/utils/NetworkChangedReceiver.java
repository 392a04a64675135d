/*
 * Receives network broadcasts, logs their extras and the Wi-Fi state, and posts a StateHolder
 * event on the default EventBus when the network info flips between connected and disconnected.
 * The connected flag holds the last state seen by this receiver instance, so repeated broadcasts
 * of the same state post nothing.
 */
package com.velvalix.frame.diandu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import app.log.Logger2;
import app.net.holder.StateHolder;
import org.greenrobot.eventbus.EventBus;

import java.util.Set;

public class NetworkChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangedReceiver";

    /**
     * Starts false, so a first DISCONNECTED broadcast posts nothing and a first CONNECTED one
     * posts an enabled event.
     */
    private boolean connected;
    private StateHolder networkEvent;

    /**
     * Builds one line per extra for logging; wifi_state is read with getInt, the others with get.
     */
    private String dumpBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();

        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            String line = key.equals("wifi_state") ? "\nkey:" + key + ", value:" + bundle.getInt(key)
                    : "\nkey:" + key + ", value:" + bundle.get(key);
            sb.append(line);
        }

        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        Logger2.warn(TAG, "actioin:" + action);
        Logger2.warn(TAG, "==>" + dumpBundle(bundle));

        // A new event object is made on each broadcast, so an event posted earlier is not changed
        // by this receiver later.
        networkEvent = new StateHolder(false);
        networkEvent.setCount(10);
        // This branch only logs the named Wi-Fi state.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            Logger2.warn("WIFI状态", "wifiState:" + wifiState);
            String result = null;
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    result = "wifiState:WIFI_STATE_DISABLED";
                    Logger2.warn("WIFI状态", result);
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    result = "wifiState:WIFI_STATE_DISABLING";
                    Logger2.warn("WIFI状态", result);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    result = "wifiState:WIFI_STATE_ENABLED";
                    Logger2.warn("WIFI状态", result);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    result = "wifiState:WIFI_STATE_ENABLING";
                    Logger2.warn("WIFI状态", result);
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    result = "wifiState:WIFI_STATE_UNKNOWN";
                    Logger2.warn("WIFI状态", result);
                    break;
            }
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Broadcasts without network info end here, after logging.
        if (info == null) {
            return;
        }
        // Only DISCONNECTED and CONNECTED change the flag; other states, such as connecting, leave
        // it as it is and post nothing.
        if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
            if (connected) {
                networkEvent.setEnabled(false);
                EventBus.getDefault().post(networkEvent);
            }
            connected = false;
            Logger2.warn(TAG, "wifi断开");
        } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
            if (!connected) {
                networkEvent.setEnabled(true);
                EventBus.getDefault().post(networkEvent);
            }
            connected = true;
            Logger2.warn(TAG, "连接到wifi ");
        }
    }
}
