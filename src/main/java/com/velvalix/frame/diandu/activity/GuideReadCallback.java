/*
 * Retrofit callback that turns the reply to a guide-read request into two fields on
 * GuideReadActivity. readState becomes "1" only when the code is "110" and success is true. It
 * becomes "2" for every other parsed reply and for a network failure. requestDone marks that an
 * answer arrived.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.ResponseStatus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GuideReadCallback implements Callback<JsonObject> {
    final GuideReadActivity activity;

    GuideReadCallback(GuideReadActivity guideReadActivity) {
        this.activity = guideReadActivity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        activity.readState = "2";
        activity.requestDone = true;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // When the response or its body is null, or parsing throws, neither field is touched, so
        // requestDone keeps its earlier value.
        if (response != null && response.body() != null) {
            try {
                ResponseStatus parse = new Gson().fromJson(response.body().toString(), ResponseStatus.class);
                if ("110".equals(parse.getCode())) {
                    activity.requestDone = true;
                    if (parse.isSuccess()) {
                        activity.readState = "1";
                    } else {
                        activity.readState = "2";
                    }
                } else {
                    activity.readState = "2";
                    activity.requestDone = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
