/*
 * Handles taps on toolbar buttons built by RJBaseWebViewActivity2.buildMenu, reading the MenuItem
 * stored as each button's tag and acting on its id.
 */
package com.velvalix.frame.diandu.webview;

import android.view.View;

import app.download.ActivityLauncher;
import app.net.request.UrlBuilder;
import com.velvalix.frame.diandu.webview.bean.MenuConfig;

import java.util.HashMap;

class ToolbarItemClickListener implements View.OnClickListener {
    final RJBaseWebViewActivity2 activity;

    ToolbarItemClickListener(RJBaseWebViewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Views without a MenuItem tag are ignored.
        if (tag != null && tag instanceof MenuConfig.MenuItem) {
            MenuConfig.MenuItem item = (MenuConfig.MenuItem) tag;
            // Some fixed ids are handled natively, 10012 and 10013 do nothing, and any other id is
            // passed to the page through sendMenuClick.
            switch (item.id) {
                case "10010":
                    activity.getFragment().refresh(false);
                    break;
                case "10011":
                    activity.getFragment().sendWxShareCommand();
                    break;
                case "10012":
                    break;
                case "10013":
                    break;
                case "10014":
                    // Calls the page's wordEdit function, then replaces the whole menu with one
                    // item of id 10018 and empty text; tapping it reaches the default branch.
                    activity.getFragment().webView.loadUrl("javascript:wordEdit()");
                    MenuConfig.MenuItem item2 = new MenuConfig.MenuItem();
                    item2.actionKey = "10018";
                    item2.text = "";
                    item2.id = "10018";
                    HashMap<String, MenuConfig.MenuItem> map = new HashMap<>();
                    map.put("10018", item2);
                    activity.buildMenu(map);
                    break;
                case "10016":
                    String url = UrlBuilder.editionSelectUrl();
                    // Uses the activity's context field, which its onCreate sets.
                    ActivityLauncher.getInstance().startPractice(activity.context, url, "", true);
                    break;
                case "10017":
                    ActivityLauncher.getInstance().startCharacterPractice(activity.context, "");
                    break;
                default:
                    activity.getFragment().sendMenuClick(item.id);
                    break;
            }
        }
    }
}
