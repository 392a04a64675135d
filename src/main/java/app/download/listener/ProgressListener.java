package app.download.listener;

/**
 * Progress of the engine library download: states 10 idle, 11 progress, 12 unzip, 13 ready, 14 error.
 */
public interface ProgressListener {
    void sendProgress(int state, int progress);

    void sendStatus(int state, String hint);
}
