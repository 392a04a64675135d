/*
 * Wraps an upstream connection's body in a KeyedInputStream built from the key and alignment. It
 * records the stream's alignment and the number of bytes left after the stream's start offset.
 * openUpstream creates it, and RangeResponder serves its stream.
 */
package app.response;

import app.server.KeyedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ProxyResponse {
    private HttpURLConnection connection;
    private KeyedInputStream stream;
    private int responseCode;
    private long remainingLength;

    public ProxyResponse(HttpURLConnection conn, String decryptKey, int alignment) throws IOException {
        this.connection = conn;
        try {
            InputStream is = conn.getInputStream();
            this.stream = new KeyedInputStream(is, decryptKey, alignment);
            // Despite its name, responseCode holds the stream's alignment, not the HTTP status;
            // openUpstream stores it as the CachedEntry alignment.
            this.responseCode = this.stream.getAlignment();

            int contentLength = conn.getContentLength();
            // A length of 1000 with start offset 16 gives 984; an unknown length of -1 stays -1.
            this.remainingLength = contentLength < 0 ? -1 : contentLength - this.stream.getStartOffset();
        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        }
    }

    public KeyedInputStream getStream() {
        return stream;
    }

    public long getRemainingLength() {
        return remainingLength;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
