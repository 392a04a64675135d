package org.nanohttpd.protocols.http.response;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for NanoHTTPD 3.x's response class: a thin layer on the served 2.3.1 response, with a
 * listener run once the response has been sent and closed.
 */
public class Response extends fi.iki.elonen.NanoHTTPD.Response {
    private CompletionListener completionListener;

    protected Response(IStatus status, String mimeType, InputStream data, long totalBytes) {
        super(status, mimeType, data, totalBytes);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    public interface CompletionListener {
        void onComplete();
    }
}
