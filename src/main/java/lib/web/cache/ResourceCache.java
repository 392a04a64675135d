/*
 * Stores and reads one url string for each user, resource and channel through the preference
 * helper; getUrl returns null when nothing was stored.
 */
package lib.web.cache;

import android.content.Context;

import com.velvalix.frame.diandu.utils.PrefsUtil;

/**
 * Resource urls already fetched, per user, resource and channel (kept in the preferences).
 */
public class ResourceCache {

    public static String getUrl(Long userId, Long resId, String channelId, Context context) {
        return PrefsUtil.getString2(context, key(userId, resId, channelId), null);
    }

    public static void putUrl(Long userId, Long resId, String channelId, Context context, String url) {
        PrefsUtil.putString2(context, key(userId, resId, channelId), url);
    }

    private static String key(Long userId, Long resId, String channelId) {
        // Channel comes before resource: user 7, resource 3 and channel "a" give res_url_7_a_3,
        // and a null id appears as "null".
        return "res_url_" + userId + "_" + channelId + "_" + resId;
    }
}
