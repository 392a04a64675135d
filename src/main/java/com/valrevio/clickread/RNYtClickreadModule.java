package com.valrevio.clickread;

import android.content.Context;

import app.log.Logger2;
import app.reading.model.TrackDto;

/**
 * The React Native module that shows a video track in the host's light box. There is no React
 * Native runtime in the SDK, so it keeps the track shown until the light box is dismissed.
 */
public class RNYtClickreadModule {

    static TrackDto shownVideo;

    public static void showVideo(Context context, Long userId, TrackDto item, boolean isPlaying, boolean lastItemIsVideo) {
        Logger2.info("RNYtClickreadModule", "showVideo " + item.getResId() + " playing=" + isPlaying + " afterVideo=" + lastItemIsVideo);
        shownVideo = item;
    }

    public static void dismissVideoLightBox(Context context) {
        shownVideo = null;
    }
}
