/*
 * OkHttp callback for a config request: the body is parsed with Gson into ApiResponse and
 * flattened into the activity's groups. fromUser controls the feedback. When it is false, nothing
 * is shown beyond logging. When it is true, errcode 110 calls onConfigErrcode(false), while any
 * other errcode, a network failure or a parse error shows a toast on the UI thread.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.ApiResponse;
import com.velvalix.frame.diandu.utils.DataUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import app.log.Logger2;

class ConfigCallback implements Callback {
    final PRViewActivity activity;
    final boolean fromUser;

    ConfigCallback(PRViewActivity pRViewActivity, boolean z) {
        this.activity = pRViewActivity;
        this.fromUser = z;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Logger2.warn("PRViewActivity", "onFailure: e");
        if (this.fromUser) {
            this.activity.runOnUiThread(new FailureToastOnFailure(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ApiResponse apiResponse = new com.google.gson.Gson().fromJson(response.body().string(), ApiResponse.class);
            // groups is replaced before the fromUser check, so background requests update it too.
            this.activity.groups = DataUtils.flattenGroups(apiResponse);
            if (!this.fromUser) {
                return;
            }
            if (apiResponse.getErrcode().equals("110")) {
                // Called directly on OkHttp's callback thread, not through runOnUiThread.
                this.activity.onConfigErrcode(false);
            } else {
                this.activity.runOnUiThread(new FailureToastOnSuccess(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.fromUser) {
                this.activity.runOnUiThread(new FailureToastOnParseError(this));
            }
        }
    }
}
