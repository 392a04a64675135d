/*
 * Send passes the inherited send a wrapped stream whose failing write or flush sets a flag, and
 * only after that send returns does the listener run, if the flag was set.
 */
package org.nanohttpd.protocols.http.response;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for NanoHTTPD 3.x's response class: a thin layer on the served 2.3.1 response, with a
 * listener run when the response could not be sent in full (2.3.1 only logs that).
 */
public class Response extends fi.iki.elonen.NanoHTTPD.Response {
    private AbortListener abortListener;

    protected Response(IStatus status, String mimeType, InputStream data, long totalBytes) {
        super(status, mimeType, data, totalBytes);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, InputStream data, long totalBytes) {
        return new Response(status, mimeType, data, totalBytes);
    }

    public void setAbortListener(AbortListener listener) {
        this.abortListener = listener;
    }

    @Override
    protected void send(OutputStream outputStream) {
        final boolean[] failed = {false};
        super.send(new FilterOutputStream(outputStream) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                try {
                    out.write(b, off, len);
                } catch (IOException e) {
                    failed[0] = true;
                    throw e;
                }
            }

            @Override
            public void flush() throws IOException {
                try {
                    out.flush();
                } catch (IOException e) {
                    failed[0] = true;
                    throw e;
                }
            }
        });
        if (failed[0] && abortListener != null) {
            abortListener.onAbort();
        }
    }

    public interface AbortListener {
        void onAbort();
    }
}
