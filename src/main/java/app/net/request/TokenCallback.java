/*
 * Handles the access-token reply for TokenRequest. Status 110 in the PlayRecord body saves the
 * user id, remark and timeMillis through PrefsUtil, then calls owner.onSuccess. Any other status,
 * or a failed call, goes to owner.onError and clears this user's stored value through PrefsUtil.
 * Failures are also sent to ReportLogger with the start time, URL, request body and app version.
 */
package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.PlayRecord;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.webview.bean.ReportLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class TokenCallback implements Callback<PlayRecord> {
    final TokenRequest owner;
    final Context context;
    final String userId;
    final long startTime;
    final String requestBody;

    TokenCallback(TokenRequest owner, Context context, String userId, long startTime, String requestBody) {
        this.owner = owner;
        this.context = context;
        this.userId = userId;
        this.startTime = startTime;
        this.requestBody = requestBody;
    }

    @Override
    public void onFailure(Call<PlayRecord> call, Throwable throwable) {
        // A transport failure reports 910 to the owner before the stored value is cleared.
        this.owner.onError(910, throwable.getMessage());
        PrefsUtil.clearValue(this.context, this.userId);

        try {
            // The cast throws when the throwable is not an HttpException, and the report is then skipped.
            HttpException httpException = (HttpException) throwable;
            ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "110", "" + httpException.response().code(), "" + throwable.getMessage(), "" + AppConfig.appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Call<PlayRecord> call, Response<PlayRecord> response) {
        PlayRecord data = response.body();
        // A non-2xx answer has no body; it is handled as a transport failure.
        if (data == null) {
            // The HttpException is built from this response, so the report in onFailure carries
            // the real HTTP status.
            this.onFailure(call, new HttpException(response));
            return;
        }
        if (110 == data.status) {
            // The user id is saved under "user_id" before saveToken stores remark and timeMillis,
            // so both are in place when onSuccess runs.
            PrefsUtil.setString(this.context, "user_id", this.userId);
            PrefsUtil.saveToken(this.context, this.userId, data.remark, data.timeMillis);
            this.owner.onSuccess(data);
        } else {
            Logger2.warn(this.owner.tag, "获取失败" + data.path);
            // The message given to the owner is the path field of the body.
            this.owner.onError(data.status, data.path);
            PrefsUtil.clearValue(this.context, this.userId);
            // With HTTP 200 the report carries the body's status and path. Any other code repeats
            // the HTTP status and sends the text request_error.
            if (response.code() == 200) {
                ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "" + data.status, "" + response.code(), "" + data.path, "" + AppConfig.appVersion);
            } else {
                ReportLogger.report("" + this.startTime, call.request().url().toString(), this.requestBody, "" + response.code(), "" + response.code(), "request_error", "" + AppConfig.appVersion);
            }

            Logger2.warn(this.owner.tag, "获取失败" + data.path);
        }

    }
}
