/*
 * Bridges ZipUtils' internal progress listener to an UnzipTask's public callback by adding the
 * task's tag to each progress or error event. Events are dropped when the task has no callback.
 */
package download.unzip;

class UnzipProgressForwarder implements UnzipProgressListener {

    final UnzipTask task;

    UnzipProgressForwarder(UnzipTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(final int progress) {


        if (task.callback != null)
            task.callback.onProgress(task.tag, progress);
    }

    @Override
    public void onError(final String errorMsg) {

        if (task.callback != null)
            task.callback.onError(task.tag, errorMsg);
    }
}
