/*
 * Receives a JSON reply for the share screen and logs a failed call. A missing response or body
 * returns at once.
 */
package com.velvalix.frame.diandu.activity;

import app.log.Logger2;

class ShareUploadCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final ShareActivity activity;

    ShareUploadCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        Logger2.warn("ShareActivity", "onFailure: ");
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response == null || response.body() == null) {
            return;
        }
        try {
            response.body().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
