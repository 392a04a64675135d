/*
 * Handler on the SDK worker thread that runs the upload timer. Message 1 reschedules PostTask only
 * when the configured interval has changed. Message 2 restarts the timer with a ForcedPostTask
 * that fires at once.
 */
package analytics.agent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;

final class TimerHandler extends Handler {
    TimerHandler(final Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                final long interval = SdkConfig.getInstance(AnalyticsAgent.appContext).getUploadInterval();
                // An unchanged interval leaves the running timer alone; two messages that both
                // read 300000 schedule only once.
                if (AnalyticsAgent.lastInterval != interval) {
                    AnalyticsAgent.lastInterval = interval;
                    if (AnalyticsAgent.timer != null) {
                        AnalyticsAgent.timer.cancel();
                    }
                    AnalyticsAgent.timer = new Timer();
                    AnalyticsAgent.timer.schedule(new PostTask(this), AnalyticsAgent.lastInterval, AnalyticsAgent.lastInterval);
                }
                break;
            case 2:
                if (AnalyticsAgent.timer != null) {
                    AnalyticsAgent.timer.cancel();
                }
                if (AnalyticsAgent.lastInterval == 0) {
                    AnalyticsAgent.lastInterval = SdkConfig.getInstance(AnalyticsAgent.appContext).getUploadInterval();
                }
                AnalyticsAgent.timer = new Timer();
                // Delay 0 runs the forced upload now, then every lastInterval ms; a later message
                // 1 with the same interval keeps this schedule.
                AnalyticsAgent.timer.schedule(new ForcedPostTask(this), 0, AnalyticsAgent.lastInterval);
                break;
        }
    }
}
