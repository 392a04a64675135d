/*
 * Turns the license-check response into the view's playable flag. It is true only when the JSON
 * body parses into a ResponseStatus whose code is "110" and which reports success; every other
 * outcome sets it false.
 */
package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.bean.ResponseStatus;

import com.google.gson.JsonObject;

import retrofit2.Response;

class EvaluateLicenseCallback implements retrofit2.Callback<JsonObject> {
    final EvaluatePresenter presenter;

    EvaluateLicenseCallback(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
        // A network or conversion failure counts as no permission.
        presenter.view.setPlayable(false);
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (response != null && response.body() != null) {
            try {
                String value = response.body().toString();
                // Serialises the parsed JsonObject back to text and reads it again as a
                // ResponseStatus; a parse error is caught and falls through to false.
                ResponseStatus status = new com.google.gson.Gson().fromJson(value, ResponseStatus.class);
                if ("110".equals(status.getCode())) {
                    if (status.isSuccess()) {
                        presenter.view.setPlayable(true);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on a null body, a code other than "110", an unsuccessful status or an exception.
        presenter.view.setPlayable(false);
    }
}
