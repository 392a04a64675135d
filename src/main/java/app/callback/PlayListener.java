package app.callback;

import com.velvalix.frame.diandu.bean.AnnotInfo;

/**
 * A sentence was played: its data and the last progress (ms) reached.
 */
public interface PlayListener {
    void onPlayed(AnnotInfo annotInfo, int currentTime, int totalTime);
}
