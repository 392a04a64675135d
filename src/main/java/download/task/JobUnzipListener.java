/*
 * Reports UnzipTask events for a DownloadJob to its DownloadCallback and sets the job's state to 6
 * when extraction starts and 7 when it finishes. The tag it receives is the job URL, because
 * DownloadJob uses the URL as the unzip tag. On finish, that URL is marked finished in
 * DownloadRecords and dropped from TaskManager.
 */
package download.task;

import app.reader.core.downloader.DownloadRecords;
import lib.common.download.manager.TaskManager;
import download.unzip.UnzipCallback;

class JobUnzipListener implements UnzipCallback {

    final DownloadJob job;

    JobUnzipListener(DownloadJob job) {
        this.job = job;
    }

    @Override
    public void onStart(String tag) {


        if (job.callback != null) {
            job.callback.onUnzipStart(job.value.getUrl());
        }

        job.value.setState(6);
    }

    @Override
    public void onProgress(String tag, int progress) {

    }

    @Override
    public void onError(String tag, String errorMsg) {


        TaskManager.getInstance().removeTask((tag));

        if (job.callback != null)
            job.callback.onError(tag, "UnzipError  msg is " + errorMsg);
    }

    @Override
    public boolean shouldOverwrite(String tag, String path, String targetPath) {


        if (job.callback != null) {
            return job.callback.shouldOverwrite(tag, path, targetPath);
        }

        // With no callback the answer is false, so UnzipTask goes on to extract.
        return false;
    }

    @Override
    public void onFinish(String tag) {


        job.value.setState(7);


        if (job.callback != null) {
            job.callback.onFinish(tag);
        }
        DownloadRecords.getInstance().markFinished((tag));
        TaskManager.getInstance().removeTask(tag);
    }

}
