package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.network.api.AccountApi;
import app.util.StringUtils;

import com.velvalix.frame.diandu.bean.PlayRecord;

import m.b_2;
import m.x;

public abstract class TokenRequest {

    String tag = "request_Token";
    public TokenRequest(Context context, String userId){

        // An empty user id reports 918 from inside this constructor, before any subclass fields
        // are assigned.
        if (StringUtils.isEmpty(userId)) {
            this.onError(918, "用户未登录");
        } else {
            long time = System.currentTimeMillis();
            // This text is kept only for failure reports. Subject "abc" and user "u1" give
            // {"appkey": "abc","userId": "u1"}.
            String bas = "{\"appkey\": \"" + AppConfig.currentSubject + "\"," + "\"userId\": \"" + userId + "\"}";
            x.a_2 builder = new x.a_2();
            builder.a(UrlBuilder.baseUrl());
            builder.a(m.a.a.a_2.a());
            x retrofit = builder.a();
            AccountApi api = retrofit.a(AccountApi.class);

            b_2<PlayRecord> call;
            // Night mode uses the V2 token endpoint.
            if (AppConfig.isNightMode) {
                call = api.getAccessTokenV2(AppConfig.currentSubject, userId);
            } else {
                call = api.getAccessToken(AppConfig.currentSubject, userId);
            }
            call.a(new TokenCallback(this, context, userId, time, bas));
        }
    }

    public abstract void onError(int code, String error);

    public abstract void onSuccess(PlayRecord data);
}
