/*
 * Checks that ProxyStarter, given a movie key and either a remote URL or a local file path, calls
 * back with a local URL that answers HTTP Range requests with the plain video bytes. The test
 * makes the encrypted form by reading random plain bytes through KeyedInputStream under the key
 * prefix plus the movie key. serveRemote puts that form on the content server and starts the proxy
 * for it; get then opens the callback's URL with a Range header.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.callback.TaskCallback;
import app.server.KeyedInputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ProxyStarterTest {
    ContentServer server;
    /**
     * Set by onSuccess; get runs straight after start, so the tests need the callback to have run
     * by then.
     */
    String localUrl;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reads the stream to its end and closes it.
     */
    static byte[] read(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    void start(String movieKey, String url) {
        new ProxyStarter().start(movieKey, url, new TaskCallback() {
            public void onStart() {
            }

            public void onSuccess(String path) {
                localUrl = path;
            }

            public void onError(String tag, String msg) {
            }
        });
    }

    // Puts the video, encrypted under its key, on the stand-in server's CDN and starts the proxy for it.
    byte[] serveRemote(String movieKey, byte[] video) throws Exception {
        // The same prefix-plus-key string as the proxy is started with; only the movie key is
        // passed to start.
        byte[] encrypted = read(new KeyedInputStream(new ByteArrayInputStream(video), "YOUR_KEY_PREFIX" + movieKey, -1));
        File data = new File(RuntimeEnvironment.getApplication().getCacheDir(), "standin");
        new File(data, "cdn/v").mkdirs();
        Files.write(new File(data, "cdn/v/" + movieKey + ".mp4").toPath(), encrypted);
        server = new ContentServer(data);
        start(movieKey, server.url() + "cdn.example/v/" + movieKey + ".mp4");
        return encrypted;
    }

    HttpURLConnection get(String range) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(localUrl).openConnection();
        con.setRequestProperty("Range", range);
        return con;
    }

    @Test
    public void aByteRangeOfAnEncryptedVideoComesBackDecrypted() throws Exception {
        byte[] video = new byte[5000];
        new Random(1).nextBytes(video);
        // The served bytes must differ from the plain ones, so the checks below cannot pass if the
        // proxy passed bytes through unchanged.
        assertFalse(Arrays.equals(video, serveRemote("m1", video)));

        HttpURLConnection whole = get("bytes=0-");
        // An open range from 0 is answered as a whole response, 200, not 206.
        assertEquals(200, whole.getResponseCode());
        assertArrayEquals(video, read(whole.getInputStream()));
        HttpURLConnection part = get("bytes=2048-");
        assertEquals(206, part.getResponseCode());
        // For 5000 bytes from 2048 the range ends at 4999, the last index, and 2952 bytes come
        // back.
        assertEquals("bytes 2048-4999/5000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(video, 2048, 5000), read(part.getInputStream()));
    }

    @Test
    public void aRangeOfAnEncryptedVideoOffABlockStartComesBackFromThatByte() throws Exception {
        byte[] video = new byte[5000];
        new Random(4).nextBytes(video);
        serveRemote("m4", video);

        // The whole file is read first, so this range request follows a complete earlier one.
        read(get("bytes=0-").getInputStream());
        // 2100 is 52 bytes past 2048, the start the first test uses, and the reply must still
        // begin exactly at byte 2100.
        HttpURLConnection part = get("bytes=2100-");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 2100-4999/5000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(video, 2100, 5000), read(part.getInputStream()));
    }

    @Test
    public void aLocalFileIsServedFromTheRangeStart() throws Exception {
        byte[] video = new byte[3000];
        new Random(3).nextBytes(video);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "m2.mp4");
        // No server here: server stays null, so stopServer skips it, and start gets a file path
        // instead of a URL.
        Files.write(file.toPath(), read(new KeyedInputStream(new ByteArrayInputStream(video), "YOUR_KEY_PREFIX" + "m2", -1)));
        start("m2", file.getPath());

        HttpURLConnection part = get("bytes=1000-");
        assertEquals(206, part.getResponseCode());
        // 3000 bytes from 1000 give the range 1000-2999 and 2000 bytes.
        assertEquals("bytes 1000-2999/3000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(video, 1000, 3000), read(part.getInputStream()));
    }
}
