/*
 * Checks RJBaseWebViewActivity when it is opened the way ActivityLauncher.startPage opens a page.
 * The first test covers the URL it loads, the javascript it runs on resume and on page finish, its
 * title menu, its payment receiver, and bridge actions that arrive as JavaScript prompt messages.
 * A local ContentServer serves a page whose script prompts the close action. Other tests check
 * that a page with an offline copy loads that copy, and that a detached and reattached fragment
 * loads the URL again.
 */
package com.velvalix.frame.diandu.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ActivityLauncher;
import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.Md5Util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import standin.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        File data = new File(RuntimeEnvironment.getApplication().getCacheDir(), "standin");
        File page = new File(data, "web/user.html");
        page.getParentFile().mkdirs();
        // The single-quoted text in this script is the JSON the first test later extracts and
        // sends as a prompt.
        Files.write(page.toPath(), "<script>prompt('{\"action\":\"closeview\"}')</script>".getBytes(StandardCharsets.UTF_8));
        // Serves the standin folder; the tests request reader-web.example/user.html from it and
        // get this page back.
        server = new ContentServer(data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // opened as the host opens a page
    ActivityController<RJBaseWebViewActivity> open(String url, String viewName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the intent startPage starts; the activity is then built from that
        // intent.
        ActivityLauncher.startPage(host, url, viewName, 3, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Created and started but not resumed, so a test can see the first load before resume adds
        // its own.
        return Robolectric.buildActivity(RJBaseWebViewActivity.class, intent).create().start();
    }

    boolean prompt(RJBaseWebViewActivity activity, String json) {
        WebView webView = activity.getFragment().webView;
        // Calls the WebChromeClient's onJsPrompt directly with the JSON as the message, the route
        // a page's prompt() call would take; the result listener does nothing.
        return shadowOf(webView).getWebChromeClient().onJsPrompt(webView, webView.getUrl(), json, "", new JsPromptResult(result -> { }));
    }

    @Test
    public void thePageLoadsWithItsMenuAndItsBridgeActionsReachTheirHandlers() throws Exception {
        String url = server.url() + "reader-web.example/user.html";
        ActivityController<RJBaseWebViewActivity> controller = open(url, "main_user");
        RJBaseWebViewActivity activity = controller.get();
        ShadowWebView web = shadowOf((WebView) activity.getFragment().webView);
        assertEquals(url, web.getLastLoadedUrl());
        controller.resume();
        // Resuming loads a javascript URL whose payload contains "state":"resume".
        assertTrue(web.getLastLoadedUrl().contains("\"state\":\"resume\""));
        LinearLayout menu = (LinearLayout) activity.getSupportActionBar().getCustomView();
        assertEquals("设置", ((TextView) menu.getChildAt(0)).getText().toString());
        assertEquals("main_user", activity.modeText.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("namibox.booksdk.action.PAY_SUCCESS")));

        // Called by hand, since the shadow WebView does not run page loads itself.
        web.getWebViewClient().onPageFinished(activity.getFragment().webView, url);
        assertEquals("javascript:android_app_ready()", web.getLastLoadedUrl());

        prompt(activity, "{\"action\":\"startEdit\"}");
        // startEdit empties the title menu, and cancelEdit puts its one item back.
        assertEquals(0, menu.getChildCount());
        prompt(activity, "{\"action\":\"cancelEdit\"}");
        assertEquals(1, menu.getChildCount());

        prompt(activity, "{\"action\":\"wordwrite\",\"content\":\"三\"}");
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:app_js_hanler("));
        // The handler call made for the content 三 carries "san1".
        assertTrue(web.getLastLoadedUrl().contains("san1"));

        String served = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Sends the text between the first and last single quote of the served page, so the close
        // action comes from what the server really returned.
        prompt(activity, served.substring(served.indexOf("'") + 1, served.lastIndexOf("'")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWithAnOfflineCopyLoadsTheCopy() throws Exception {
        String url = server.url() + "reader-web.example/user.html";
        // The offline copy sits under the primary cache folder in a directory named by the MD5 of
        // the URL.
        File copy = new File(CacheFiles.getPrimaryDir(RuntimeEnvironment.getApplication()), Md5Util.md5(url) + "/index.html");
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), "<p>offline</p>".getBytes(StandardCharsets.UTF_8));

        RJBaseWebViewActivity activity = open(url, "main_user").get();

        assertEquals("file://" + copy.getAbsolutePath(), shadowOf((WebView) activity.getFragment().webView).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedViewLoadsThePageAgain() throws Exception {
        String url = server.url() + "reader-web.example/user.html";
        RJBaseWebViewActivity activity = open(url, "main_user").get();
        AbsWebViewFragment fragment = activity.getFragment();
        // commitNow runs each transaction at once; detaching and reattaching makes the fragment
        // build its view again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        assertEquals(url, shadowOf((WebView) fragment.webView).getLastLoadedUrl());
    }
}
