/*
 * Periodic timer task scheduled by TimerHandler for message 1; it posts the shared uploader,
 * created here if missing, to the worker thread and leaves its force flag unchanged.
 */
package analytics.agent;

import analytics.upload.UploadTask;

import java.util.TimerTask;

class PostTask extends TimerTask {
    final TimerHandler handler;

    PostTask(final TimerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (AnalyticsAgent.uploader == null) {
            AnalyticsAgent.uploader = new UploadTask(AnalyticsAgent.appContext, AnalyticsAgent.workerHandler);
        }
        AnalyticsAgent.workerHandler.post(AnalyticsAgent.uploader);
    }
}
