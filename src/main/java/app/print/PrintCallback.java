/*
 * Listener for how a print job ends: cancelled, failed or finished.
 */
package app.print;

public interface PrintCallback {
    void onCancelled();

    void onFailed();

    void onFinished();
}
