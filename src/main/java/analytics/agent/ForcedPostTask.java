/*
 * Timer task scheduled by TimerHandler for message 2; it marks the shared uploader as a forced
 * upload and posts it to the worker thread, creating the uploader if none exists.
 */
package analytics.agent;

import analytics.upload.UploadTask;

import java.util.TimerTask;

class ForcedPostTask extends TimerTask {
    final TimerHandler handler;

    ForcedPostTask(final TimerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (AnalyticsAgent.uploader == null) {
            AnalyticsAgent.uploader = new UploadTask(AnalyticsAgent.appContext, AnalyticsAgent.workerHandler);
        }
        AnalyticsAgent.uploader.setForceUpload(true);
        AnalyticsAgent.workerHandler.post(AnalyticsAgent.uploader);
    }
}
