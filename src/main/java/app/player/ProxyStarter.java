/*
 * Starts a local HTTP server that streams a video from a local file or a remote url, and reports
 * the local address through the callback. The url counts as local only when it names an existing
 * file. start picks a port, builds the VideoServer, which starts listening in its constructor, and
 * sets a key when a movie key is given. It then sets the remote flag, path and url before handing
 * back the local url.
 */
package app.player;

import android.util.Log;

import app.callback.TaskCallback;
import app.server.VideoServer;

import java.io.File;
import java.util.Random;

public class ProxyStarter {
    private VideoServer server;
    private String logTag = "IPlayer";

    /**
     * Returns 0 when start is after end and start when they are equal. Otherwise it returns a
     * value from start up to end, with end excluded, so 22000 to 23000 gives 22000 to 22999.
     */
    public static int randomPort(int start, int end) {
        if (start > end) {
            return 0;
        }
        if (start == end) {
            return start;
        }
        return start + new Random().nextInt(end - start);
    }

    private boolean fileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public void start(String movieKey, String url, TaskCallback listener) {
        // a url that is not an existing local file is served remotely
        boolean remote = !fileExists(url);
        // This default is kept only if randomPort throws.
        int port = 22111;
        try {
            port = randomPort(22000, 23000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean secure = url.toLowerCase().startsWith("https://");
        try {
            // The remote flag given to the constructor is replaced by setRemote below.
            this.server = new VideoServer(!remote, secure, listener, port, 15000);
        } catch (IllegalStateException e) {
            listener.onError(url, e.getMessage());
            return;
        }
        // With a null or empty movie key, the server keeps its empty key.
        if (movieKey != null && !movieKey.equalsIgnoreCase("")) {
            this.server.setDecryptKey("YOUR_KEY_PREFIX" + movieKey);
        }

        Log.d(logTag, "port is:" + port);

        this.server.setRemote(remote);
        this.server.setPath(url);
        this.server.setUrl(url);

        // getLocalUrl includes the path, so this must come after setPath.
        listener.onSuccess(server.getLocalUrl());
    }


}
