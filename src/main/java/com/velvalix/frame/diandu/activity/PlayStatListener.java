/*
 * Counts each finished annotation play. It logs, sends the analytics event "dd100004" with the
 * value "appVersion,annotId", and hands the annotation and both ints unchanged to the activity's
 * recordPlay.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.AnnotInfo;
import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import app.log.Logger2;
import app.callback.PlayListener;

class PlayStatListener implements PlayListener
{
    final PdfViewBaseActivity activity;

    PlayStatListener(PdfViewBaseActivity pdfViewBaseActivity)
    {
        activity = pdfViewBaseActivity;
    }

    @Override
    public void onPlayed(AnnotInfo annotInfo, int i, int i1) {
        Logger2.warn("PRViewBaseActivity", "\u7edf\u8ba1\u4e00\u6b21\u64ad\u653e\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        // annotInfo must be non-null here, because its id is read before recordPlay is reached.
        AnalyticsAgent.onEvent("dd100004",AppConfig.appVersion+","+annotInfo.getId());
        activity.recordPlay(annotInfo, i, i1);
    }
}
