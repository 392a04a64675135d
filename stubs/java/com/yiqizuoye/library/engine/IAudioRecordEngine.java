package com.yiqizuoye.library.engine;

/**
 * Stand-in for the third-party recording engine's interface (closed, not on any registry): the members the SDK
 * calls.
 */
public interface IAudioRecordEngine {
    void setParameter(String key, String value);

    void startListening(String text, IRecordResultListener listener);

    void stopListening();

    void destroy();
}
