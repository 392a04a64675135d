/*
 * Click handler for the mode label of RJBaseWebViewActivity: it records an analytics event chosen
 * by the label text, then finishes the activity.
 */
package com.velvalix.frame.diandu.webview;

import android.view.View;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import app.net.holder.ActivityHolder;
import com.velvalix.frame.diandu.utils.PrefsUtil;

class WordPracticeClickListener implements View.OnClickListener {
    final RJBaseWebViewActivity activity;

    WordPracticeClickListener(RJBaseWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        String content = activity.modeText.getText().toString();
        if (content.equals("单词练")) {
            AnalyticsAgent.onEvent("dd010002", AppConfig.platform);
            // Opened from version selection, shown by the activity flag or the stored
            // isFromVersion preference: posts an ActivityHolder for this activity on EventBus and
            // clears the preference, so a later tap posts only if fromVersion is set.
            if (activity.fromVersion || PrefsUtil.getBoolean2(activity, "isFromVersion", false)) {
                ActivityHolder holder = new ActivityHolder();
                holder.activity = activity;
                org.greenrobot.eventbus.EventBus.getDefault().post(holder);
                PrefsUtil.putBoolean2(activity, "isFromVersion", false);
            }
        } else if (content.equals("生字练")) {
            AnalyticsAgent.onEvent("dd010004", AppConfig.platform);
        }
        // Runs for any label text, including text matching neither string.
        activity.finish();
    }
}
