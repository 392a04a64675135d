/*
 * Launches the reader's screens through explicit Intents. startWebView packs its arguments into
 * extras for the web view activity. startPage, startPractice, startCharacterPractice and
 * startWordPractice all reach startWebView, each with fixed menu and centering values.
 * startEvaluate picks one of four evaluation activities from AppConfig.isSynced and the number of
 * groups. Instances come from a lazily created singleton, while startWebView and startPage are
 * static and need no instance.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import com.velvalix.frame.diandu.activity.ChooseGroupActivity;
import com.velvalix.frame.diandu.activity.EvaluateGroupActivity;
import com.velvalix.frame.diandu.activity.GuideReadActivity;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.evaluate.EvaluateActivityHD;
import com.velvalix.frame.diandu.webview.RJBaseWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;

public class ActivityLauncher {

    private static ActivityLauncher instance;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static ActivityLauncher getInstance() {
        if (instance == null) {
            synchronized(ActivityLauncher.class) {
                if (instance == null) {
                    instance = new ActivityLauncher();
                }
            }
        }

        return instance;
    }

    /**
     * The values go under the extra keys below, so any reader of this Intent must use those same
     * key strings.
     */
    public static void startWebView(Context context, String url, String pageURl, float autoConformWidth, String viewName, String parentViewName, int lightOn, int controlBar, int menuBar, boolean isAddViewToCenter) {
        Intent intent = new Intent(context, RJBaseWebViewActivity.class);
        intent.putExtra("uploadUrl", url);
        intent.putExtra("view_name", viewName);
        intent.putExtra("parent_view_name", parentViewName);
        intent.putExtra("keep_light", lightOn);
        intent.putExtra("lightness", controlBar);
        intent.putExtra("time_type", menuBar);
        intent.putExtra("book_select", isAddViewToCenter);
        context.startActivity(intent);
    }

    public static void startPage(Context context, String url, String viewName, int menuBar, boolean isAddViewToCenter) {
        // The page URL, width, parent name, light and control-bar values are passed as null or
        // zero.
        startWebView(context, url, null, 0.0F, viewName, null, 0, 0, menuBar, isAddViewToCenter);
    }

    public void startCharacterPractice(Context context, String url) {
        // The fixed view name "生字练" is used with menuBar 1, and the view is not centered.
        startWebView(context, url, null, 0.0F, "生字练", null, 0, 0, 1, false);
    }

    /**
     * Does nothing when groups is null or empty, so no activity starts and no error is raised.
     */
    public void startEvaluate(Context context, String beanName, int currentPage, String room_id,String room_name, List<EvaluateGroup> groups) {
        if (groups != null && groups.size() != 0) {
            Intent intent = new Intent();
            // For example, with defaultZoom 5, currentPage 12 and loadState 3, page is 5 + 12 - 3
            // = 14.
            int page = AppConfig.defaultZoom + currentPage - AppConfig.loadState;
            intent.putExtra("currentPage", currentPage);
            intent.putExtra("chapter_id", room_id);
            intent.putExtra("chapter_name", room_name);
            intent.putExtra("book_ID", AppConfig.appVersion);
            intent.putExtra("book_info", beanName);
            intent.putExtra("page", page);
            // The cast needs groups to actually be an ArrayList; any other List implementation
            // throws ClassCastException here.
            intent.putParcelableArrayListExtra("groups", (ArrayList)groups);
            Class target;
            // If not synced, one group goes to GuideReadActivity and more go to
            // ChooseGroupActivity. If synced, one group goes to EvaluateActivityHD and more go to
            // EvaluateGroupActivity.
            if (!AppConfig.isSynced) {
                target = GuideReadActivity.class;
                if (groups.size() != 1) {
                    target = ChooseGroupActivity.class;
                }
            } else if (groups.size() == 1) {
                target = EvaluateActivityHD.class;
            } else {
                // Reusing the "groups" key replaces the parcelable list put earlier with a
                // Serializable one.
                intent.putExtra("groups", (Serializable)groups);
                target = EvaluateGroupActivity.class;
            }

            intent.setClass(context, target);
            context.startActivity(intent);
        }
    }

    public void startPractice(Context context, String url, String viewName, boolean isAddViewToCenter) {
        // A null viewName throws here. Only the two names checked log an analytics event; every
        // other name opens the page with no event.
        if (viewName.equals("单词练")) {
            AnalyticsAgent.onEvent("dd010001", AppConfig.platform);
        } else if (viewName.equals("生字练")) {
            AnalyticsAgent.onEvent("dd010003", AppConfig.platform);
        }

        startPage(context, url, viewName, 3, isAddViewToCenter);
    }

    /**
     * Unlike startPractice, this sends no analytics event and uses menuBar 1 rather than 3.
     */
    public void startWordPractice(Context context, String url) {
        startPage(context, url, "单词练", 1, false);
    }


}
