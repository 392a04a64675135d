package com.valrevio.clickread.widget;

import app.reading.model.TrackDto;

/**
 * Taps on a page's click areas: a new track, the same one again, or none.
 */
public interface ClickReadCallback {
    void onTrackClick(TrackDto track);

    void onRepeatClick();

    void onClickCleared();
}
