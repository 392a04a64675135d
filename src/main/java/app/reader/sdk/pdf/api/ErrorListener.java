package app.reader.sdk.pdf.api;

import app.reader.sdk.pdf.model.DocRequest;

/**
 * Told when the requested document opens, fails to open or closes.
 */
public interface ErrorListener {
    void onError(DocRequest request, String msg);

    void onDocOpened(DocRequest request);

    void onDocClosed(DocRequest request);
}
