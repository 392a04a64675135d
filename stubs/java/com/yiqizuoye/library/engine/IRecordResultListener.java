package com.yiqizuoye.library.engine;

/**
 * Stand-in for the third-party recording engine's listener (closed, not on any registry). onResult carries the
 * same result XML as the iFlytek evaluator.
 */
public interface IRecordResultListener {
    void onVolumeUpdated(int volume, int max);

    void onAudioSaved(String path);

    void onAudioSaved(int length, byte[] data);

    void onResult(String xml, String sdkVersion);

    void onError(String code, String message);

    void onNoSpeech(String message);

    void onBeginOfSpeech();
}
