/*
 * Listener for a task's start, success with a path, or tagged error.
 */
package app.callback;

public interface TaskCallback {
    void onStart();

    void onSuccess(String path);

    void onError(String tag, String msg);
}
