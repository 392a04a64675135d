package app.callback2;

/**
 * Result of an SDK request: onResult with the data, or onPageLoaded with an error code and message.
 */
public interface LoadCallback {
    void onPageLoaded(int code, String msg);

    void onResult(Object result);
}
