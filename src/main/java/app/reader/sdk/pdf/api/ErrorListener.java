package app.reader.sdk.pdf.api;

import app.reader.sdk.pdf.model.DocRequest;

/**
 * Told when the requested document starts to open, opens, fails to open or closes.
 */
public interface ErrorListener {
    void onDocOpening(DocRequest request);

    void onError(DocRequest request, String msg);

    void onDocOpened(DocRequest request);

    void onDocClosed(DocRequest request);
}
