/*
 * Builds cache paths for the user's recordings: the file name is the Md5Util.md5 hash of the
 * platform string joined to the sentence id, plus ".mp3", inside the app's external cache
 * directory. For example, platform "a" and sid "1" hash the string "a1".
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.Context;

import com.velvalix.frame.diandu.utils.Md5Util;

public class EvaluateFileUtil {

    public static String getExternalCachePath(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }

    public static String getAudioPath(Context context, String platform, String sid) {
        return context.getExternalCacheDir().getAbsolutePath() + "/" + getAudioFileName(platform, sid);
    }

    public static String getAudioFileName(String platform, String sid) {
        return Md5Util.md5(platform + sid) + ".mp3";
    }

    public static String getHash(String platform, String sid) {
        return Md5Util.md5(platform + sid);
    }
}
