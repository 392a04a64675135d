/*
 * Process-wide settings backed by PrefsStore. The SDK keys (app key, group, user, product, token,
 * log version) are saved as strings, and upload tuning (interval, acks, batch count, timeout, URL)
 * is saved under sp_ keys. Getters read prefs and fall back to built-in defaults, some clamped to
 * a floor. Setters for tuning values skip writes that would change nothing.
 */
package analytics.agent;

import android.content.Context;

import app.net.request.UrlBuilder;

/**
 * 功能：配置信息管理类
 */
public class SdkConfig {

    // 服务器地址
    private static String defaultUrl = "https://analytics.example/data_collect/collect/service/url.json";
    /**
     * Updated by setUploadInterval, but getUploadInterval reads prefs, not this field.
     */
    private static long defaultInterval = 5 * 60 * 1000; // 默认发送日志的间隔时间ms
    private static String spUploadInterval = "sp_uploadInterval", // 发送日志的间隔时间ms
            spAcks = "sp_acks", // 是否回复确认类型
            spBatchCount = "sp_batchCount", // 一次最大发送的请求数
            spTimeout = "sp_timeout", // 请求服务器超时时间ms
            spUrl = "sp_url";
    /**
     * batchValue and timeoutValue only skip a write when the same value is set again. The getters read
     * prefs, not these fields.
     */
    private static int acksValue = 1, batchValue = 0, timeoutValue = 0;
    private static String urlValue;
    public static String keyLogVersion = "pre_info_log_version";
    public static String keyProduct = "pre_info_product";
    public static String keySoftware = "pre_info_software";
    public static String keyUserId = "pre_info_userid";
    public static String keyUserFrom = "pre_info_userfrom";
    public static String keyAppKey = "pre_info_key";
    public static String keyGroup = "pre_info_group";
    public static String keyToken = "pre_info_token";

    private static SdkConfig instance;
    private Context context;
    private PrefsStore prefs;
    private final long minInterval = 5 * 60 * 1000;
    private final int minAcks = 1, minBatchCount = 140, minTimeout = 300, maxTimeout = 1000 * 15;

    private SdkConfig(Context context) {
        this.context = context;
        prefs = new PrefsStore(context);
    }

    /**
     * The first context passed is kept for the life of the process; later arguments are ignored.
     */
    public static SdkConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig(context);
                }
            }
        }
        return instance;
    }

    public String getLogVersion() {
        return prefs.getString(keyLogVersion, "1");
    }

    /**
     * Writes only when the value differs from the stored one. Any int is
     * accepted.
     */
    public void setAcks(int acksValue) {
        // Compares with the stored value, default 1, so setting 1 on a fresh install writes
        // nothing.
        if (acksValue != prefs.getInt(spAcks, 1)) {
            prefs.putInt(spAcks, acksValue);
            SdkConfig.acksValue = acksValue;
        }
    }

    public void setUploadInterval(long interval) {
        // Zero and negative intervals are ignored; the default used here, 300000 ms, matches the
        // one in getUploadInterval.
        if (interval > 0 && interval != prefs.getLong(spUploadInterval, 5 * 60 * 1000)) {
            prefs.putLong(spUploadInterval, interval);
            defaultInterval = interval;
        }
    }

    public void setLogVersion(String version) {
        prefs.putString(keyLogVersion, version);
    }

    public void saveValue(String type, String value) {
        prefs.putString(type, value);
    }

    public String getProduct() {
        return prefs.getString(keyProduct, "");
    }

    public void setBatchCount(int batchCount) {
        // Compares with the in-memory field, which starts at 0 in each process, so the first
        // positive value after a restart is written even if prefs already hold it.
        if (batchCount > 0 && batchCount != batchValue) {
            prefs.putInt(spBatchCount, batchCount);
            batchValue = batchCount;
        }
    }

    public void setProduct(String product) {
        prefs.putString(keyProduct, product);
    }

    public String getUserId() {
        return prefs.getString(keyUserId, "");
    }

    public void setTimeout(int timeout) {
        if (timeout > 0 && timeout != timeoutValue) {
            prefs.putInt(spTimeout, timeout);
            timeoutValue = timeout;
        }
    }

    public void setSoftware(String software) {
        prefs.putString(keySoftware, software);
    }

    public String getUserFrom() {
        return prefs.getString(keyUserFrom, "");
    }

    public void setUserId(String userId) {
        prefs.putString(keyUserId, userId);
    }

    public String getKey() {
        return prefs.getString(keyAppKey, "");
    }

    public void setToken(String token) {
        prefs.putString(keyToken, token);
    }

    public String getGroup() {
        return prefs.getString(keyGroup, "");
    }

    /**
     * Null or empty URLs are ignored, so a stored URL can't be cleared through this method.
     */
    public void setUrl(String url) {
        if (url != null && url.length() != 0) {
            prefs.putString(spUrl, url);
            urlValue = url;
        }
    }

    public String getToken() {
        return prefs.getString(keyToken, "");
    }

    /**
     * Sets only the fallback: getUrl uses it only while no sp_url value is stored.
     */
    public void setDefaultUrl(String url) {
        defaultUrl = url;
    }

    public long getUploadInterval() {
        long value = prefs.getLong(spUploadInterval, 5 * 60 * 1000);
        // Floor of 1000 ms: a stored 500 returns 1000, and a missing value returns 300000.
        if (value <= 1000) {
            value = 1000;
        }
        return value;
    }

    public int getAcks() {
        return prefs.getInt(spAcks, 1);
    }

    public int getBatchCount() {
        // Defaults to 300 when nothing is stored; no range check is applied.
        return prefs.getInt(spBatchCount, 300);
    }

    public int getTimeout() {
        int timeout = prefs.getInt(spTimeout, 1000 * 15);
        // Floor of 8000 ms: a stored 300 returns 8000, and a missing value returns 15000.
        if (timeout < 8000) {
            timeout = 8000;
        }
        return timeout;
    }

    public String getUrl() {
        // The stored URL, or defaultUrl if none, passed through UrlBuilder.host.
        return UrlBuilder.host(prefs.getString(spUrl, defaultUrl));
    }

}
