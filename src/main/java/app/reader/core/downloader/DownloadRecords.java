/*
 * Starts and tracks download jobs by a caller's id. start names the file after the id, wraps the
 * caller's DownloadCallback in a JobCallback and records the job both by id and, through a second
 * map, by url. The job library reports events by url, so JobCallback rewrites each event to carry
 * the id, and on error it removes the job from the shared instance.
 */
package app.reader.core.downloader;

import android.content.Context;

import download.task.DownloadJob;
import download.task.DownloadTaskInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The download jobs by id: each downloads one url into the save folder as "id.zip" and unzips it there.
 */
public class DownloadRecords {
    private static DownloadRecords instance;
    private Context context;
    /**
     * Read and written only under this object's lock, in start, pause, resume and markFinished; a
     * second start with the same id replaces the earlier entry.
     */
    private final Map<String, DownloadJob> jobs = new HashMap<>();
    /**
     * Maps url to id so markFinished can get from the url a job reports back to its id; if two ids
     * share a url, the later start wins.
     */
    private final Map<String, String> urls = new HashMap<>();

    public static synchronized DownloadRecords getInstance() {
        if (instance == null) {
            instance = new DownloadRecords();
        }
        return instance;
    }

    public void init(Context context, Object config) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void start(String id, String url, DownloadCallback callback) {
        DownloadTaskInfo info = new DownloadTaskInfo(url);
        info.setFileName(id + ".zip");
        DownloadJob job = new DownloadJob(info, new JobCallback(id, callback));
        jobs.put(id, job);
        urls.put(url, id);
        job.start();
    }

    public synchronized void pause(String id) {
        DownloadJob job = jobs.get(id);
        if (job != null) {
            job.pause();
        }
    }

    // false when there is no job to take up again
    public synchronized boolean resume(String id) {
        // Resuming calls start again on the same job object.
        DownloadJob job = jobs.get(id);
        if (job == null) {
            return false;
        }
        job.start();
        return true;
    }

    public synchronized void markFinished(String url) {
        String id = urls.remove(url);
        if (id != null) {
            jobs.remove(id);
        }
    }

    /**
     * Turns a job's events (by url) into the events of its id.
     */
    static class JobCallback implements lib.common.download.manager.DownloadCallback {
        final String id;
        final DownloadCallback callback;
        boolean started;

        JobCallback(String id, DownloadCallback callback) {
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void onProgress(String url, long total, long current, float speed) {
            // Percent of bytes received: total 200 and current 50 give 25.0, and a zero or unknown
            // total gives 0 instead of dividing by zero.
            float percent = total > 0 ? current * 100f / total : 0;
            // The first progress event also raises onStart once, with the same numbers.
            if (!started) {
                started = true;
                callback.onStart(id, total, current, percent);
            }
            callback.onProgress(id, percent, url);
        }

        @Override
        public void onStatus(String url, float speed, String status) {
        }

        @Override
        public void onDownloaded(String url) {
            callback.onFinish(id);
        }

        @Override
        public void onError(String url, String msg) {
            // Drops the job from both maps before telling the caller, so after an error resume
            // finds no job and returns false.
            getInstance().markFinished(url);
            callback.onError(id, msg);
        }

        @Override
        public void onUnzipStart(String url) {
            callback.onUnzip(id);
        }

        @Override
        public boolean shouldOverwrite(String tag, String path, String targetPath) {
            return callback.canInterceptZip(id, path, targetPath);
        }

        @Override
        public void onFinish(String tag) {
            callback.onZipSuccess(id);
        }
    }
}
