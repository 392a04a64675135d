/*
 * Receives the recorder's outcome and ends the test in the presenter. On a result it refreshes the
 * average score, clears isTesting, drops pending timer ticks and unlocks selection before
 * redrawing the scored sentence; on an error it does the same without touching the score,
 * redrawing the presenter's current index. Volume updates are ignored.
 */
package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

import app.reader.core.module.listener.EvaluateResult;

class EvaluateRecordListener implements EvaluateResult {
    final EvaluatePresenter presenter;
    final EvaluateView view;

    EvaluateRecordListener(EvaluatePresenter presenter, EvaluateView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onVolume(int volume) {
    }

    @Override
    public void onEvaluated(EvaluateSentence sentence, int index) {
        presenter.computeAverageScore();
        presenter.isTesting = false;
        presenter.timerHandler.removeCallbacksAndMessages(null);
        // Reverses the setSelectEnabled(false) made when the test began.
        view.setSelectEnabled(true);
        view.updateSentence(presenter.sentences, index);
    }

    @Override
    public void onError(String message) {
        presenter.isTesting = false;
        presenter.timerHandler.removeCallbacksAndMessages(null);
        view.setSelectEnabled(true);
        view.updateSentence(presenter.sentences, presenter.currentIndex);
    }
}
