/*
 * Handles the reply to a signed-download-URL request for a UrlRequest owner. The url_signature
 * field of the JSON body is passed to owner.onSuccess. A missing signature, a failed call or an
 * exception is reported through owner.onFailure with code "999". Failures are also sent to
 * ReportLogger with the request start time, URL, request body and app version. When no signature
 * comes back, the stored value for this user is cleared through PrefsUtil.clearValue.
 */
package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.log.Logger2;
import app.util.StringUtils;

import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.webview.bean.ReportLogger;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import org.json.JSONObject;

class SignatureCallback implements Callback<JsonObject> {
    final UrlRequest owner;
    final Context context;
    final String userId;

    /**
     * Time the request started; it is the first field of every report.
     */
    final long startTime;

    /**
     * Text of the request body, repeated in each report.
     */
    final String requestBody;

    SignatureCallback(UrlRequest owner, Context context, String userId, long startTime, String requestBody) {
        this.owner = owner;
        this.context = context;
        this.userId = userId;
        this.startTime = startTime;
        this.requestBody = requestBody;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        // The owner is notified first. Reporting follows and is skipped when the throwable is not
        // an HttpException.
        this.owner.onFailure( "999", "获取签名下载地址失败");

        try {
            HttpException httpException = (HttpException) throwable;
            // Reports the fixed code "110" together with the HTTP status of the failed response.
            ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "110", "" + httpException.response().code(), "" + throwable.getMessage(), "" + AppConfig.appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger2.warn(this.owner.tag, "获取签名下载地址失败");
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            JSONObject json = new JSONObject(response.body().toString());
            String url = json.optString("url_signature");

            // optString returns an empty string when the key is absent, so StringUtils.isEmpty
            // catches both a missing and an empty signature.
            if (StringUtils.isEmpty(url)) {
                PrefsUtil.clearValue(this.context, this.userId);
                this.owner.onFailure("999", "获取签名解析失败");
                ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "" + json.optString("errcode"), "" + response.code(), "" + json.optString("errmsg"), "" + AppConfig.appVersion);
            } else {
                owner.onSuccess( url);
            }
            Logger2.warn(this.owner.tag, "获取下载地址成功" + url.toString());
            // After either branch, any status other than 200 adds a separate request_error report.
            if (response.code() != 200) {
                ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "" + response.code(), "" + response.code(), "request_error", "" + AppConfig.appVersion);
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.owner.onFailure( "999", "获取签名解析失败");
            // On non-2xx replies body() is null and parsing fails, so this branch is where such a
            // status is reported.
            if (response.code() != 200) {
                ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "" + response.code(), "" + response.code(), "request_error", "" + AppConfig.appVersion);
            }
        }
    }
}
