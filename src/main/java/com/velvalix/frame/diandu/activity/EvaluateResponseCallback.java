/*
 * Shows or hides the evaluate screen's status icon based on a JSON reply. The icon is shown only
 * when the parsed code is "110" and the success flag is set, and it is hidden for any other parsed
 * reply. A failed call, a null body or a parse error leaves the icon as it was.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

import com.velvalix.frame.diandu.bean.ResponseStatus;

class EvaluateResponseCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final EvaluateActivity activity;

    EvaluateResponseCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (!(response == null || response.body() == null)) {
            try {
                String result = response.body().toString();
                ResponseStatus status = new com.google.gson.Gson().fromJson(result, ResponseStatus.class);
                // Putting the literal first means a null code hides the icon instead of throwing.
                if ("110".equals(status.getCode()) && status.isSuccess()) {
                    activity.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    activity.statusIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
