package app.reader.core.module.listener;

import java.util.List;

/**
 * What the listen-and-repeat test reports: the volume while recording, a scored sentence (total, its words and
 * their scores, the recording), an error, and the stop.
 */
public interface VoiceTestListener {
    void onVolume(int volume);

    void onResult(String total, List<String> words, List<String> scores, String recordPath, String extra);

    void onError(boolean success, String message);

    void onStop();
}
