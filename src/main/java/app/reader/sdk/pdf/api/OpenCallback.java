/*
 * Callback with one event, raised when the opened document closes.
 */
package app.reader.sdk.pdf.api;

public interface OpenCallback {
    void onClosed();
}
