/*
 * Answers every request to the VideoServer, whatever the request path. In remote mode it opens
 * upstream through openUpstream. It serves that stream whole with status 200, or as 206 with a
 * Content-Range mapped back from upstream offsets using the CachedEntry. In local mode it reads
 * the file through a KeyedInputStream and skips to the asked start. Each non-null response gets a
 * CompletionHook; failures are printed and yield null.
 */
package app.server;

import android.util.Log;

import app.response.ProxyResponse;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import org.nanohttpd.protocols.http.response.Response;
import org.nanohttpd.util.IHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RangeResponder implements IHandler<IHTTPSession, Response> {

    final VideoServer server;

    RangeResponder(VideoServer server) {
        this.server = server;
    }

    @Override
    public Response handle(IHTTPSession session) {
        // Null when the request carries no range header, which selects a full 200 response.
        String fileopt = session.getHeaders().get("range");
        Log.d("MainActivity", session.toString() + fileopt);
        Response flushedResponse = null;
        if (this.server.remote) {
            try {
                ProxyResponse proxy = this.server.openUpstream(session, server.getUrl());
                if (proxy != null) {
                    if (fileopt == null) {
                        flushedResponse = Response.newFixedLengthResponse(Status.OK, "video/mp4", proxy.getStream(),
                                proxy.getRemainingLength());
                    } else {
                        // The upstream offset the proxy was opened at: the client start, rounded
                        // down to 1024 for alignment 12, plus the start offset. 0 means there is
                        // no entry or the start was 0.
                        long start = this.server.resolveOffset(server.path, fileopt);
                        if (start != 0) {
                            Log.d(server.logTag, "get map" + server.path);

                            // ProxyStarter sets path and url to the same string, so this finds the
                            // entry openUpstream stored under the url.
                            CachedEntry entry = server.entries.get(server.path);
                            if (entry == null) {
                                // Without an entry the upstream stream is closed and no response
                                // is returned.
                                proxy.getStream().close();
                                return null;
                            }
                            // The upstream read starts on a block, so the bytes before the asked start
                            // are skipped. A start past the end, which resolveOffset put back to the
                            // beginning, is served from there as before.
                            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(fileopt);
                            // With a start of 5000, start offset 16 and alignment 12,
                            // resolveOffset gave 4112, so 904 bytes are skipped and start becomes
                            // 5016.
                            long asked = m.find() ? Long.parseLong(m.group(1)) : 0;
                            if (asked < entry.getContentLength() && asked + entry.getStartOffset() > start) {
                                // skip may skip fewer bytes, so start adds the count actually
                                // skipped.
                                start += proxy.getStream().skip(asked + entry.getStartOffset() - start);
                            }
                            // With length 100000, offset 16 and start 5016, this gives 95000 bytes
                            // and the range bytes 5000-99999/100000.
                            long length = entry.getContentLength() + entry.getStartOffset() - start;
                            long contentLen = entry.getContentLength();
                            // The error is reported, but the response is still built and returned.
                            if (start - entry.getStartOffset() > entry.getContentLength()) {
                                this.server.listener.onError(server.path, server.url);
                            }
                            Response flushedResponse2 = Response.newFixedLengthResponse(Status.PARTIAL_CONTENT, "video/mp4", proxy.getStream(), length);
                            flushedResponse2.addHeader("Content-Range", String.format("bytes %d-%d/%d", start - entry.getStartOffset(), contentLen - 1, contentLen));
                            flushedResponse = flushedResponse2;
                        } else {
                            // A ranged request whose offset resolves to 0 gets the whole stream
                            // with status 200.
                            flushedResponse = Response.newFixedLengthResponse(Status.OK, "video/mp4", proxy.getStream(), proxy.getRemainingLength());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                File file = new File(this.server.getPath());
                FileInputStream fis = new FileInputStream(file);
                // Local files are read with alignment -1.
                KeyedInputStream kis = new KeyedInputStream(fis, this.server.decryptKey, -1);
                // available() of the keyed stream is taken as the whole content size.
                int contentLen = kis.available();

                if (fileopt == null) {
                    flushedResponse = Response.newFixedLengthResponse(Status.OK, "video/mp4", kis, contentLen);
                } else {
                    String rangeString = fileopt;
                    long start = 0;
                    Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(rangeString);
                    // If the header does not match, group throws IllegalStateException, which is
                    // caught, and start stays 0.
                    m.find();
                    try {
                        start = Long.parseLong(m.group(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A size of 1000 and start 200 give 800 bytes and the range bytes
                    // 200-999/1000.
                    long length = ((long) contentLen) - start;
                    // A start equal to the size passes and gives a zero-length body.
                    if (start > contentLen) {
                        this.server.listener.onError(server.path, server.url);
                        kis.close();
                        return null;
                    }
                    kis.skip(start);

                    Response flushedResponse2 = Response.newFixedLengthResponse(Status.PARTIAL_CONTENT, "video/mp4", kis, length);
                    flushedResponse2.addHeader("Content-Range", String.format("bytes %d-%d/%d", start, contentLen - 1, contentLen));
                    flushedResponse = flushedResponse2;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        if (flushedResponse != null) {
            // Lets an aborted transfer reach the callback's onError.
            flushedResponse.setAbortListener(new CompletionHook(this));
        }

        return flushedResponse;
    }

}
