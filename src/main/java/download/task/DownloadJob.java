/*
 * Wraps one DownloadTaskInfo as a job that drives the shared Downloader, keyed by the task URL.
 * start turns the info into DownloadData and passes it to the Downloader with this job's
 * JobDownloadListener. That listener feeds events back to the DownloadCallback, and on completion
 * it calls unzipIfArchive, whose JobUnzipListener reports extraction to the same callback. The job
 * and both listeners write the info's state field: 1 on start, 2 on progress, 4 on cancel or
 * pause, 5 on error, 6 and 7 around extraction.
 */
package download.task;

import android.text.TextUtils;

import com.velvalix.frame.download.data.DownloadData;

import lib.common.download.engine.Downloader;
import lib.common.download.engine.listener.DownloadListener;
import lib.common.download.manager.DownloadCallback;
import app.reader.core.downloader.DownloadRecords;
import lib.common.download.manager.TaskManager;
import download.unzip.UnzipTask;

import java.io.File;

/**
 * 每个下载任务的抽象对象
 */

public class DownloadJob extends TaskHolder<DownloadTaskInfo> {


    DownloadData downloadData;
    DownloadCallback callback;

    DownloadListener listener = new JobDownloadListener(this);

    Downloader downloader;

    public DownloadJob(DownloadTaskInfo downloadTaskInfo, DownloadCallback downloadCallback) {
        super(downloadTaskInfo);


        this.callback = downloadCallback;

        downloader = Downloader.getInstance(DownloadRecords.getInstance().getContext());
    }


    final void unzipIfArchive(File file) {


        if (file.getName().endsWith(".zip") || file.getName().endsWith(".rar") || file.getName().endsWith(".7zip")) {


            // The URL doubles as the unzip tag, so unzip callbacks and TaskManager removal use the
            // same key as the download. The archive unpacks into its own folder and is deleted
            // afterwards.
            UnzipTask unzipTask = new UnzipTask((value.getUrl()), file.getAbsolutePath(), file.getParent(), true, new JobUnzipListener(this));

            TaskManager.getInstance().addTask((value.getUrl()), unzipTask);
        }

    }


    @Override
    public boolean isRunning() {


        // Running state is looked up in the Downloader by URL, not tracked by the job itself.
        return downloader.isRunning(value.getUrl());
    }

    @Override
    public void cancel() {

        value.setState(4);

        downloader.cancel(value.getUrl());
    }

    @Override
    public void pause() {

        value.setState(4);

        downloader.pause(value.getUrl());

    }

    @Override
    public void start() {

        value.setState(1);

        if (TextUtils.isEmpty(value.getSavePath())) {
            value.setSavePath(value.getSavePath());
        }


        downloadData = value.toDownloadData();

        downloader = Downloader.getInstance(DownloadRecords.getInstance().getContext());

        downloader.start(downloadData, listener);
    }


}
