/*
 * Checked by a Timer on a background thread. Once the original audio has reached playEndTime, it
 * stops and frees the player, clears the current sentence's playing flag and redraws the list.
 */
package com.velvalix.frame.diandu.activity;

import app.log.Logger2;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.TimerTask;

class EvaluatePlaybackTimerTask extends TimerTask {
    final EvaluateActivity activity;

    EvaluatePlaybackTimerTask(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Exceptions are printed and swallowed, because an exception escaping a TimerTask would
        // end the Timer's thread and stop every later check.
        try {
            // stop the original audio once it reaches the end of the sentence
            if (activity.isOriginalPlaying() && activity.originalPlayer.getCurrentPosition() >= activity.playEndTime) {
                Logger2.warn("EvaluateActivity", "run: mediaPlayer.getCurrentPosition()");
                activity.originalPlaying = false;
                activity.originalPlayer.stop();
                activity.originalPlayer.release();
                activity.originalPlayer = null;
                ((EvaluateSentence) activity.sentences.get(activity.currentPosition)).setOriginalPlaying(false);
                // The redraw is posted to the UI thread because adapters must only be touched from
                // the main thread.
                activity.runOnUiThread(new EvaluateRefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
