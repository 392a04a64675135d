package com.valrevio.clickread;

import app.net.request.UrlBuilder;
import okhttp3.Request;

/**
 * The click-read content api: the address of a track's audio or video resource.
 */
public class ClickReadApi {

    public static String channelId = "clickread";

    public static Request resourceUrlRequest(Long resId, String resSign) {
        return new Request.Builder()
                .url(UrlBuilder.baseUrl() + "clickread/" + channelId + "/resource/" + resId + ".json?sign=" + resSign)
                .build();
    }
}
