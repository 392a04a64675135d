/*
 * Process-wide loader that turns a resource path into a signed download URL and delivers it on the
 * main thread. loadUrl uses the user's valid stored token when there is one. Otherwise it first
 * gets a token through UrlTokenRequest, whose success calls fetchSignedUrl. fetchSignedUrl asks
 * the signature endpoint through the shared OkHttp client, and UrlSignCallback posts the outcome
 * through the inherited postSuccess or postError.
 */
package app.net.request;

import android.content.Context;

import app.callback2.LoadCallback;
import app.download.ReaderSdkManager;
import app.util.StringUtils;

import com.velvalix.frame.diandu.utils.PrefsUtil;

import okhttp3.CacheControl;
import okhttp3.Request;

public class UrlLoader extends MainThreadDispatcher {
    static String tag = "UrlRequest";
    private static UrlLoader instance;

    private UrlLoader(Context context) {
        super(context);
    }

    /**
     * Double-checked creation: the first caller's context supplies the main looper, and contexts
     * passed later are ignored.
     */
    public static UrlLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (UrlLoader.class) {
                if (instance == null) {
                    instance = new UrlLoader(context);
                }
            }
        }
        return instance;
    }

    void fetchSignedUrl(String userId, String token, String url, LoadCallback callback) {

        String signUrl = UrlBuilder.szjcBaseUrl() + url;
        // The path is prefixed with szjcBaseUrl and sent with flag "1".
        String urlSignature = UrlBuilder.urlSignatureUrl(userId, token, signUrl, "1");
        // FORCE_NETWORK skips the HTTP cache, so every signature is fetched from the server.
        Request request = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(urlSignature).build();
        ReaderSdkManager.getInstance().getHttpClient().newCall(request).enqueue(new UrlSignCallback(this, callback));
    }

    public void loadUrl(Context context, String userId, String url, LoadCallback callback) {
        // userId goes to UrlTokenRequest twice: as the user the token is requested for, and as the
        // user in the signature URL.
        if (StringUtils.isEmpty(PrefsUtil.getValidToken(context, userId))) {
            // 获取token
            new UrlTokenRequest(this, context, userId, userId, url, callback);
        } else {
            this.fetchSignedUrl(userId, PrefsUtil.getValidToken(context, userId), url, callback);
        }
    }
}
