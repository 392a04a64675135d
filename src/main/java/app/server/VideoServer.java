/*
 * A NanoHTTPD server that starts listening on construction and hands every request to
 * RangeResponder. It holds the source path and url, the remote flag, the key, and a concurrent map
 * of CachedEntry by url. That map is filled from the first upstream response opened at offset 0.
 * resolveOffset turns a client range start into an upstream offset using that entry. openUpstream
 * requests the source from that offset and wraps the reply in a ProxyResponse.
 */
package app.server;

import android.util.Log;

import app.callback.TaskCallback;
import app.response.ProxyResponse;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import org.nanohttpd.protocols.http.NanoHTTPD;
import org.nanohttpd.util.IHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoServer extends NanoHTTPD {

    String path = "";
    String url = "";
    boolean remote = false;
    private int timeout = 15000;
    private boolean secure = false;
    String logTag = "MyHttpServer";
    /**
     * Created at field initialisation, so it exists before the constructor passes it to
     * setHTTPHandler.
     */
    private IHandler<IHTTPSession, org.nanohttpd.protocols.http.response.Response> responder = new RangeResponder(this);

    TaskCallback listener;

    //key: url;
    ConcurrentHashMap<String, CachedEntry> entries;

    String decryptKey = "";

    public VideoServer(boolean remote, boolean secure, TaskCallback listener, int port, int timeout) {
        super(port);
        this.remote = remote;
        this.listener = listener;
        setHTTPHandler(responder);
        this.timeout = timeout;
        this.entries = new ConcurrentHashMap<>();
        this.secure = secure;
        try {
            // A start failure is reported to the caller as an unchecked exception.
            start(this.timeout, true);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null range gives 0, and without an entry the raw start is returned. With an entry, a start
     * at or past the length is reset to the start offset. A positive start is then rounded down to
     * a multiple of 1024 for alignment 12, and the offset is added. With offset 16, start 3000
     * gives 2064, and start 1200 with length 1000 gives 16.
     */
    long resolveOffset(String url, String fileopt) {
        if (fileopt == null) {
            return 0;

        }

        String rangeString = fileopt;
        long start = 0;
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(rangeString);
        // With no match, group throws, the exception is caught, and start stays 0.
        m.find();
        try {
            start = Long.parseLong(m.group(1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        CachedEntry entry = entries.get(url);

        Log.d(logTag, "start is:::::" + start);

        if (entry != null) {
            //the offset too far 
            if (start >= entry.getContentLength()) {
                start = entry.getStartOffset();
            }

            if (start > 0) {
                if (entry.getAlignment() == 12) {
                    start = start - start % 0x400;
                }
                start += entry.getStartOffset();
            }
        }

        Log.d(logTag, "start is:" + start);
        return start;
    }

    ProxyResponse openUpstream(IHTTPSession session, String url) {
        ProxyResponse result = null;
        HttpURLConnection con = null;
        try {
            URL u = new URL(url);
            con = (HttpURLConnection) u.openConnection();
            con.setConnectTimeout(timeout);
            con.setRequestMethod("GET");

            // The same offset sets the Range header and decides below whether this is the first
            // fetch.
            final long offset = resolveOffset(url, session.getHeaders().get("range"));
            con.setRequestProperty("Range", "bytes=" + offset + "-");
            int responseCode = con.getResponseCode();
            // Any 2xx or 3xx status is accepted; other statuses disconnect and call onStart with a
            // null result.
            if (responseCode >= 200 && responseCode < 400) {
                CachedEntry entry = entries.get(url);
                // Before an entry exists, the stream is built with alignment -1.
                int alignment = (entry != null) ? entry.getAlignment() : -1;
                result = new ProxyResponse(con, decryptKey, alignment);
                //first time
                if (offset == 0 && entry == null) {
                    Log.d(logTag, "put map" + url);
                    entries.put(url, new CachedEntry(result.getRemainingLength(), result.getStream().getStartOffset(), url, result.getResponseCode()));
                }
            } else {
                con.disconnect();
                this.listener.onStart();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The connection is closed here only when no ProxyResponse was built around it.
            if (result == null && con != null) {
                con.disconnect();
            }
        }

        return result;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return this.path;
    }

    public String getLocalUrl() {
        // The source path follows the port, though RangeResponder serves the configured source
        // whatever path is requested.
        return "http://localhost:" + this.getListeningPort() + "/" + path;
    }
}
