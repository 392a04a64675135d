/*
 * Runs one archive extraction as a task identified by a tag and reports through an optional
 * UnzipCallback. execute checks that the archive exists and asks the callback whether to skip. It
 * then calls ZipUtils.unzip with an UnzipProgressForwarder so progress carries the tag, and
 * finally reports finish or error. isRunning, cancel and pause have no effect on the extraction.
 */
package download.unzip;

import lib.common.download.manager.TaskManager;
import download.task.ControllableTask;
import download.task.ExecutableTask;

import java.io.File;

/**
 *
 * <p>>
 *
 * 基于 ZipUtils 封装的解压任务
 *
 * <p/>
 */

public class UnzipTask extends ExecutableTask implements ControllableTask {


    UnzipCallback callback;

    /**
     * Zip文件的路径
     */
    private String zipPath;

    /**
     * 解压缩的目标路径
     */
    private String targetDir;


    /**
     * 是否删除原Zip文件
     */
    private boolean deleteSource;


    public UnzipTask(String tag, String zipPath, String targetDir, boolean deleteSource, UnzipCallback callback) {
        super(tag);
        this.zipPath = zipPath;
        this.targetDir = targetDir;
        this.deleteSource = deleteSource;
        this.callback = callback;

    }

    @Override
    protected void execute() {

        if (callback != null)
            callback.onStart(tag);


        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {

            if (callback != null)
                callback.onError(tag, "File not Exist please check");

            return;
        }


        if (callback != null && callback.shouldOverwrite(tag, zipPath, targetDir)) {


            if (callback != null) {
                callback.onFinish(tag);
            }

            return;
        }

        try {

            ZipUtils.unzip(targetDir, zipFile.getAbsolutePath(), deleteSource, new UnzipProgressForwarder(this));


            // ZipUtils already deletes the source when asked to; this step only removes a file
            // that is still present.
            if (deleteSource && zipFile.exists()) {
                zipFile.delete();
            }


            if (null != callback) {
                callback.onFinish(tag);
            }


        } catch (Exception e) {
            // Any exception raised in the try, including one thrown from the onFinish callback
            // above, is reported as onError with its message.
            e.printStackTrace();

            if (null != callback) {
                callback.onError(tag, e.getMessage());
            }


        } finally {
            // Removal runs for every path through the try, but the missing-file and skip returns
            // above leave the task registered.
            TaskManager.getInstance().removeTask(tag);
        }

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void cancel() {


    }

    @Override
    public void pause() {

    }
}
