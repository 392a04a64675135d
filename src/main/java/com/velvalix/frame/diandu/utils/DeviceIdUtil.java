package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device id sent when binding: ANDROID_ID, or a random id kept in the preferences when there is none.
 */
public class DeviceIdUtil {
    private Context context;

    public DeviceIdUtil(Context context) {
        this.context = context;
    }

    public String getId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            id = PrefsUtil.getString2(context, "device_uuid", "");
            if (id.length() == 0) {
                id = UUID.randomUUID().toString();
                PrefsUtil.putString2(context, "device_uuid", id);
            }
        }
        return id;
    }
}
