/*
 * Drives the test countdown on the presenter's handler. Each message 0 subtracts tickInterval,
 * shows the new remaining time and schedules the next tick; once time reaches zero or below it
 * schedules message 1 instead, which ends the test and calls player.onStart. With 3200 ms and 700
 * ms ticks the view shows 2500, 1800, 1100, 400 and -300, and message 1 follows 700 ms later.
 */
package com.velvalix.frame.diandu.evaluate;

import android.os.Handler;
import android.os.Message;

import app.log.Logger2;

class EvaluateTimerHandler extends Handler {
    final EvaluatePresenter presenter;

    EvaluateTimerHandler(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                presenter.remainingTime -= presenter.tickInterval;
                int msgIndex = msg.arg1;
                // A fresh Message is built because the Looper recycles the handled one after
                // dispatch.
                msg = new Message();
                if (presenter.remainingTime > 0) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                msg.arg1 = msgIndex;

                presenter.updateRemainingTime(presenter.remainingTime, msgIndex);
                presenter.timerHandler.sendMessageDelayed(msg, presenter.tickInterval);
                break;
            case 1:
                presenter.isTesting = false;
                Logger2.warn(presenter.tag, "计时完成");
                presenter.updateRemainingTime(-1L, msg.arg1);
                presenter.player.onStart();
                break;
        }
    }
}
