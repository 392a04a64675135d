/*
 * Handles the answer to a track's resource-url request: the JSON body is parsed into a
 * ResourceSource, then on the main thread the url is put in ResourceCache and played if the player
 * still exists and the track is still its current item. The call's request tag must be the
 * Fragment that asked, as ApiClient.request sets it, because onResponse casts it and checks that
 * the fragment is still added.
 */
package com.valrevio.clickread;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.log.Logger2;
import app.reading.model.ResourceSource;
import app.reading.model.TrackDto;
import lib.web.cache.ResourceCache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The resource url of a track: cached, then played on the main thread.
 */
class ResourceUrlCallback implements Callback {
    final ClickReadPlayer player;
    final TrackDto item;

    ResourceUrlCallback(ClickReadPlayer player, TrackDto item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.warn("ClickReadPlayer", "resource url failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final ResourceSource source = new com.google.gson.Gson().fromJson(response.body().string(), ResourceSource.class);
        final Fragment fragment = (Fragment) call.request().tag();
        if (source == null || source.getUrl() == null || !fragment.isAdded()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ResourceCache.putUrl(player.userId, item.getResId(), ClickReadApi.channelId, fragment.getContext(), source.getUrl());
                // The item is compared by reference, so if the user moved to another track while
                // the request ran, the url is cached but not played.
                if (player.player != null && item == player.currentItem) {
                    player.playUrl(item, source.getUrl());
                }
            }
        });
    }
}
