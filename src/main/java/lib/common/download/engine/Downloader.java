/*
 * One shared engine runs each transfer on a new thread and keys a stop flag by url. The thread
 * locks on the temp file's path, resumes from that file's current length, streams bytes into it
 * while reporting progress, and on a clean end moves it to the final name. pause, cancel and
 * remove only touch the map, and a transfer notices its flag between reads.
 */
package lib.common.download.engine;

import android.content.Context;

import com.velvalix.frame.download.data.DownloadData;

import lib.common.download.engine.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url to savePath/fileName on its own thread. The bytes go to "fileName.tmp" first; a
 * start after a pause asks only for the missing part (Range), and the file gets its name when
 * complete.
 */
public class Downloader {
    private static Downloader instance;
    private final OkHttpClient client = new OkHttpClient();
    // running transfers by url; the value is set to true to stop one
    private final Map<String, AtomicBoolean> running = new HashMap<>();

    /**
     * The context is not used; every caller gets the same instance and so shares one client and
     * one map.
     */
    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void start(final DownloadData data, final DownloadListener listener) {
        // A fresh flag for each start; storing it under the url replaces any flag an earlier start
        // of that url left.
        final AtomicBoolean stop = new AtomicBoolean();
        synchronized (this) {
            running.put(data.getUrl(), stop);
        }
        new Thread(() -> transfer(data, listener, stop), "download").start();
    }

    private void transfer(DownloadData data, DownloadListener listener, AtomicBoolean stop) {
        File file = new File(data.getSavePath(), data.getFileName());
        File tmp = new File(data.getSavePath(), data.getFileName() + ".tmp");
        // a start right after a pause waits until the paused transfer has let go of the file
        synchronized (tmp.getAbsolutePath().intern()) {
            transfer(data, listener, stop, file, tmp);
        }
    }

    private void transfer(DownloadData data, DownloadListener listener, AtomicBoolean stop, File file, File tmp) {
        tmp.getParentFile().mkdirs();
        // Zero for a new download; otherwise the bytes an earlier, paused run already wrote.
        long done = tmp.length();
        long startTime = System.currentTimeMillis();
        Request.Builder request = new Request.Builder().url(data.getUrl());
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                listener.onError("http " + response.code());
                return;
            }
            // Only 206 means the server honoured the Range. Any other success status carries the
            // whole body, so counting restarts and the stream below overwrites instead of
            // appending.
            if (response.code() != 206) {
                done = 0;
            }
            long resumed = done;
            // A resume from 1000 bytes with 4000 bytes sent gives a total of 5000.
            long total = done + response.body().contentLength();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp, done > 0)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    // Checked after a read and before the write, so the chunk just read is
                    // dropped; the next start asks again from the temp file's length, so no bytes
                    // are skipped.
                    if (stop.get()) {
                        listener.onPause();
                        return;
                    }
                    out.write(buf, 0, len);
                    done += len;
                    // Bytes per second for this run only: 500000 new bytes after 2000 ms give
                    // 250000. The max keeps the divisor at 1 ms or more.
                    float speed = (done - resumed) * 1000f / Math.max(1, System.currentTimeMillis() - startTime);
                    listener.onProgress(total, done, speed);
                }
            }
            // An older file with the final name is removed first so the rename can take its place.
            if (file.exists()) {
                file.delete();
            }
            tmp.renameTo(file);
            listener.onComplete(file);
        } catch (Exception e) {
            listener.onError(e.getMessage());
        }
    }

    /**
     * True from start until pause, cancel or remove drops the url; a finished or failed transfer
     * stays listed until then.
     */
    public synchronized boolean isRunning(String url) {
        return running.containsKey(url);
    }

    public synchronized void pause(String url) {
        AtomicBoolean stop = running.remove(url);
        if (stop != null) {
            stop.set(true);
        }
    }

    /**
     * Stops exactly as pause does, and the .tmp file stays on disk.
     */
    public void cancel(String url) {
        pause(url);
    }

    public synchronized void remove(String url) {
        running.remove(url);
    }
}
