/*
 * Abstract access-token request. The constructor either posts an error for a missing user id, or
 * builds a Retrofit client on UrlBuilder.baseUrl() and enqueues getAccessToken, or
 * getAccessTokenV2 when AppConfig.isNightMode is set. TokenCallback stores the result and calls
 * onSuccess or onError, where subclasses chain their next request.
 */
package app.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.network.api.AccountApi;
import app.util.StringUtils;

import com.velvalix.frame.diandu.bean.PlayRecord;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class TokenRequest {

    String tag = "request_Token";
    public TokenRequest(Context context, String userId){

        // An empty user id reports 918 from the main looper, once the subclass fields are assigned.
        if (StringUtils.isEmpty(userId)) {
            new Handler(Looper.getMainLooper()).post(() -> this.onError(918, "用户未登录"));
        } else {
            // The start time and JSON text go to TokenCallback only for failure reports; they are
            // not sent with the call. With subject "abc" and user "u1" the text is {"appkey":
            // "abc","userId": "u1"}.
            long time = System.currentTimeMillis();
            String bas = "{\"appkey\": \"" + AppConfig.currentSubject + "\"," + "\"userId\": \"" + userId + "\"}";
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UrlBuilder.baseUrl());
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            AccountApi api = retrofit.create(AccountApi.class);

            Call<PlayRecord> call;
            if (AppConfig.isNightMode) {
                call = api.getAccessTokenV2(AppConfig.currentSubject, userId);
            } else {
                call = api.getAccessToken(AppConfig.currentSubject, userId);
            }
            call.enqueue(new TokenCallback(this, context, userId, time, bas));
        }
    }

    public abstract void onError(int code, String error);

    public abstract void onSuccess(PlayRecord data);
}
