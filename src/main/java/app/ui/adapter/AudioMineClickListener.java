/*
 * Forwards a tap on a card's own-recording button to the adapter's listener with the bound
 * position. The tap is dropped when Throttle.isIntervalElapsed() returns false, when no listener
 * is set, or when the recording file does not exist at click time.
 */
package app.ui.adapter;

import android.view.View;

import com.velvalix.frame.diandu.utils.Throttle;

import java.io.File;

class AudioMineClickListener implements View.OnClickListener {
    final EvaluateCardAdapter adapter;
    final File audioFile;
    final int position;

    AudioMineClickListener(EvaluateCardAdapter adapter, File audioFile, int position) {
        this.adapter = adapter;
        this.audioFile = audioFile;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!Throttle.isIntervalElapsed()) {
            return;
        }
        if (adapter.listener != null) {
            if (audioFile.exists()) {
                adapter.listener.onMineClick(v, position);
            }
        }

    }
}
