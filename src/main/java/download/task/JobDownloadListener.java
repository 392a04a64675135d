/*
 * Translates Downloader events for one DownloadJob into state changes and DownloadCallback calls
 * keyed by the job's URL. Each callback call is skipped when the job has no callback.
 */
package download.task;

import lib.common.download.engine.listener.DownloadListener;

import java.io.File;

class JobDownloadListener implements DownloadListener {

    final DownloadJob job;

    JobDownloadListener(DownloadJob job) {
        this.job = job;
    }

    @Override
    public void onProgress(long total, long current, float speed) {
        // Every progress event sets state 2, even after an earlier state change.
        job.value.setState(2);
        if (job.callback != null) {
            job.callback.onProgress((job.value).url, total, current, speed);
        }
    }

    @Override
    public void onStatus(long total, long current, float speed, String status) {


        if (job.callback != null) {
            job.callback.onStatus(job.value.getUrl(), speed, status);
        }

    }

    @Override
    public void onComplete(File file) {


        if (job.callback != null) {
            job.callback.onDownloaded(job.value.getUrl());
        }


        // The URL is removed from the Downloader before extraction is queued, and it is also
        // removed on error.
        job.downloader.remove(job.value.getUrl());

        // Only names ending .zip, .rar or .7zip go on to extraction; other files end here.
        job.unzipIfArchive(file);
    }

    @Override
    public void onError(String msg) {
        job.value.setState(5);

        job.downloader.remove(job.value.getUrl());

        if (job.callback != null) {
            job.callback.onError(job.value.getUrl(), msg);
        }
    }

    @Override
    public void onPause() {

    }
}
