package com.valrevio.clickread;

import androidx.fragment.app.Fragment;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * Sends the click-read api requests on the SDK's http client; the answer goes to the callback
 * while the fragment that asked is still added.
 */
public class ApiClient {

    public static void request(Request request, Callback callback, Fragment fragment) {
        com.facebook.react.modules.network.r.c().newCall(request.newBuilder().tag(fragment).build()).enqueue(callback);
    }
}
