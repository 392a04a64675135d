package app.fetcher.net;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ReportUtils {
    /**
     * The SDK's shared client, with a 10 MB cache in the app's cache folder.
     */
    public static OkHttpClient createHttpClient(Application application) {
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(application.getCacheDir(), "http"), 10 * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Logs each address a web page opens.
     */
    public static void reportUrl(Context context, HttpUrl url) {
        Logger2.info("ReportUtils", "host: " + url.host() + ", path: " + url.encodedPath());
    }

    public static void reportUrl(Context context, String url) {
        Logger2.info("ReportUtils", "url: " + url);
    }

    /**
     * Keeps the cookies a page set, so later pages and restarts send them too.
     */
    public static void syncCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (String part : cookie.split(";")) {
            cookieManager.setCookie(url, part.trim());
        }
        cookieManager.flush();
    }
}
