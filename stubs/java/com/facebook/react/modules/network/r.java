package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/**
 * Stand-in for React Native's OkHttpClientProvider (scrambled name, not served): c() =
 * getOkHttpClient, one shared client.
 */
public class r {
    private static OkHttpClient client;

    public static synchronized OkHttpClient c() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
