/*
 * Static helpers over the app's default SharedPreferences, plus one separate file for last-read
 * pages. Every put writes with apply(), so the in-memory value changes at once and the disk write
 * happens in the background. Every get returns the caller's default when the key is absent. A
 * token is kept as two entries: the token string under the key itself and an expiry time in
 * milliseconds under the key plus "active_token_time". saveToken writes both entries and
 * getValidToken reads them together.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.util.StringUtils;

public class PrefsUtil {
    /**
     * Same as putString2 under another name, writing to the same default preferences and key
     * space.
     */
    public static void setString(Context context, String key, String string) {
        putString2(context, key, string);
    }

    public static void putLong2(Context context, String key, long defValue) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, defValue).apply();
    }

    public static long getLong2(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    public static void putString2(Context context, String key, String defValue) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, defValue).apply();
    }

    public static String getString2(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putBoolean2(Context context, String key, boolean defValue) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, defValue).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putInt2(Context context, String key, int defValue) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, defValue).apply();
    }

    public static int getInt2(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    /**
     * Stores an empty string instead of removing the key, so a later getString2 returns "" rather
     * than the caller's default.
     */
    public static void clearValue(Context context, String key) {
        PrefsUtil.putString2(context, key, "");
    }

    /**
     * A null or empty key returns the fixed default token string at once. Otherwise the stored
     * token is returned only when it is non-empty and the current time is at or before the saved
     * expiry, else "". A missing expiry reads as -1, so such a token never passes. Example: with
     * expiry 1000, a current time of 999 returns the token and 1001 returns "".
     */
    public static String getValidToken(Context context, String token_key) {
        String token = "YOUR_DEFAULT_TOKEN";
        if (StringUtils.isEmpty(token_key)){
            return token;
        }
        String string2 = PrefsUtil.getString2(context, token_key, "");
        boolean validLong = (!TextUtils.isEmpty(string2) && System.currentTimeMillis() <= PrefsUtil.getLong2(context, token_key + "active_token_time", -1));
        if (validLong) {
            token = string2;
        } else {
            token = "";
        }
        return token;
    }

    /**
     * getValidToken compares time directly with System.currentTimeMillis(), so it must be an
     * absolute expiry in epoch milliseconds, not a duration.
     */
    public static void saveToken(Context context, String token_key, String token, long time) {
        PrefsUtil.putString2(context, token_key, token);
        PrefsUtil.putLong2(context, token_key + "active_token_time", time);
    }

    /**
     * Writes to its own private "book_last_read" file, not the default preferences, so the getters
     * here cannot read it back. The key is the book id and the value is the page.
     */
    public static void saveLastRead(Context context, String id, int page) {
        SharedPreferences mPref = context.getSharedPreferences("book_last_read", Context.MODE_PRIVATE);
        mPref.edit().putInt(id, page).apply();
    }

    /**
     * Prefixes the key with "MT", so a reader must pass the prefixed key to getString2.
     */
    public static void putMtString(Context context, String key, String value) {
        putString2(context, "MT" + key, value);
    }
}
