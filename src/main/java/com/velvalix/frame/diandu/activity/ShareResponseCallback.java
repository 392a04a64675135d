/*
 * Extracts the value field from a JSON reply and posts it to the share screen's handler as message
 * 2, which passes it to onShareValue.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Message;

import com.velvalix.frame.diandu.bean.ValueHolder;

class ShareResponseCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final ShareActivity activity;

    ShareResponseCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        // A failed call, a null response or body, or a parse error posts nothing, so the screen
        // never receives a value from that reply.
        if (response != null && response.body() != null) {
            try {
                String value = new com.google.gson.Gson().fromJson(response.body().toString(), ValueHolder.class).getValue();
                Message msg = new Message();
                msg.what = 2;
                msg.obj = value;
                activity.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
