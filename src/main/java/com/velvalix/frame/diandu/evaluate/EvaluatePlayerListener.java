/*
 * Mirrors the audio player's state into the presenter and redraws the current sentence on every
 * state change; the end-of-play event is only logged.
 */
package com.velvalix.frame.diandu.evaluate;

import app.log.Logger2;
import com.velvalix.frame.diandu.utils.AudioPlayer2;

class EvaluatePlayerListener implements AudioPlayer2.PlaybackListener {
    final EvaluatePresenter presenter;

    EvaluatePlayerListener(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlayEnd() {
        Logger2.warn(presenter.tag, "playComplete");
    }

    @Override
    public void onPlayState(int playState) {
        Logger2.warn(presenter.tag, "playStateChange:  " + playState);
        // playOnline and playRecording read this value to decide between resume and stop when the
        // same sentence is tapped again.
        presenter.playerState = playState;
        // Any state other than 3 clears isPlaying; state 3 leaves it as it was.
        if (playState != 3) {
            presenter.isPlaying = false;
        }
        presenter.refreshSentence(presenter.currentIndex);
    }
}
