/*
 * Base class for fetching a signed URL for a resource file. The constructor reuses a cached valid
 * token, or first obtains one through SignatureTokenRequest. sendRequest calls the Retrofit
 * TextbookApi signature endpoint, choosing the V2 call when AppConfig.isNightMode is set, and
 * SignatureCallback receives the reply. Subclasses implement onSuccess and onFailure for the
 * outcome.
 */
package app.net.request;

import android.content.Context;

import com.velvalix.frame.diandu.utils.PrefsUtil;

import app.config.AppConfig;
import app.log.Logger2;
import app.network.api.TextbookApi;
import app.util.StringUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class UrlRequest {
    String tag = "UrlRequest";

    public UrlRequest(final Context context, final String userId, String fileName) {
        if (StringUtils.isEmpty(PrefsUtil.getValidToken(context, userId))) {
            // no cached token yet: request one first, then continue with the signature request
            new SignatureTokenRequest(this, context, userId, context, userId, fileName);
        } else {
            sendRequest(context, userId, PrefsUtil.getValidToken(context, userId), fileName);
        }
    }

    /**
     * Joins the file name to szjcBaseUrl and falls back to "pr_android" as the caller id when
     * userId is empty. The timestamp and requestJson are not sent in the call; they are handed to
     * SignatureCallback.
     */
    final void sendRequest(Context context, final String userId, String token, String fileName) {
        Logger2.warn(tag, "fileUrl:" + fileName);
        String newUrl = UrlBuilder.szjcBaseUrl() + fileName;
        long timeStamp = System.currentTimeMillis();
        String ak = AppConfig.currentSubject;
        String flag = "1";
        String requestJson = "{\"ak\": \"" + ak + "\",\"userId\": \"" + userId + "\",\"access_token\":\"" + token + "\",\"fileNameUrl\":\"" + newUrl + "\",\"flag\":\"" + flag + "\"}";

        // A new Retrofit instance with Gson conversion is built on each call, against
        // UrlBuilder.baseUrl().
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        TextbookApi api = retrofit.create(TextbookApi.class);
        (AppConfig.isNightMode
                ? api.requestUrlSignatureV2(StringUtils.isEmpty(userId) ? "pr_android" : userId, ak, token, newUrl, flag)
                : api.requestUrlSignature(StringUtils.isEmpty(userId) ? "pr_android" : userId, ak, token, newUrl, flag))
                .enqueue(new SignatureCallback(this, context, userId, timeStamp, requestJson));
    }


    public abstract void onSuccess(String url);

    public abstract void onFailure(String code, String error);
}
