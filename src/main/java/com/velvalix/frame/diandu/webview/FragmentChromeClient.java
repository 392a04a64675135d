/*
 * WebChromeClient that connects a page's JavaScript and media events to its AbsWebViewFragment. JS
 * alerts become host toasts. JS prompts carry a JSON command that Gson parses into MenuConfig, and
 * its action field decides whether it goes to fragment methods, EventBus posts or reporting.
 * Full-screen video is placed in the fragment's videoLayout in landscape and hidden again in
 * portrait. Progress and title changes go to the fragment, and popup windows get a fresh WebView
 * with FontInterceptWebViewClient.
 */
package com.velvalix.frame.diandu.webview;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.log.Logger2;
import app.net.holder.ParamHolder;
import app.net.holder.ShareParams;
import app.net.holder.TextHolder;
import com.velvalix.frame.diandu.utils.UiUtil;
import com.velvalix.frame.diandu.webview.bean.MenuConfig;
import com.velvalix.frame.diandu.webview.bean.PlayWordCommand;
import com.velvalix.frame.diandu.webview.bean.ReportLogger;

import java.util.HashMap;
import java.util.Map;

class FragmentChromeClient extends WebChromeClient {
    final AbsWebViewFragment fragment;

    FragmentChromeClient(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        // Handing the new WebView back through the WebViewTransport in resultMsg and sending the
        // message lets WebView attach the popup; returning true reports that a window was created.
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new FontInterceptWebViewClient(this));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        if (fragment.logJs)
            Logger2.info("RJAbsWebViewFragment", "onGeolocationPermissionsShowPrompt: " + origin);
        // Grants the origin geolocation without asking the user; the final false means the grant
        // is not retained.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onHideCustomView() {
        if (fragment.logJs)
            Logger2.info("RJAbsWebViewFragment", "onHideCustomView");
        // Null when no custom view was shown; invoking it tells WebView the full-screen view is
        // gone.
        if (null != fragment.customViewCallback)
            fragment.customViewCallback.onCustomViewHidden();
        fragment.videoLayout.setVisibility(View.GONE);
        fragment.setPortrait();
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Confirmed at once so the page's script continues; returning true suppresses WebView's
        // own alert dialog, and the toast only appears when a host is attached.
        result.confirm();
        Logger2.info("RJAbsWebViewFragment", "onJsAlert:" + message);

        if (fragment.host != null) {
            fragment.host.showToast(message);
        }
        return true;
    }


    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();

        if (fragment.logJs) {
            Logger2.info("RJAbsWebViewFragment", "onJsPrompt: " + message);
        }

        try {
            // Replaces the fragment's previous config, so later calls such as buildMenuItems see
            // this one. Invalid JSON, an empty message (Gson returns null) or a missing action
            // throws and is swallowed by the catch below.
            fragment.menuConfig = gson.fromJson(message, MenuConfig.class);
            switch (fragment.menuConfig.action) {
                case "closeview":
                    fragment.finishIfSameView(null);
                    break;
                case "wordwrite":
                    fragment.writeWord(fragment.menuConfig.content);
                    break;
                case "startEdit":
                    fragment.resetMenu();
                    break;
                case "cancelEdit":
                    fragment.buildMenuItems();
                    if (fragment.host != null) {
                        fragment.host.buildMenu(fragment.menuItems);
                    }
                    break;
                case "playWord":
                    // The same message is parsed again, this time as PlayWordCommand, to read its
                    // audio URL.
                    com.google.gson.Gson gson2 = new com.google.gson.Gson();
                    PlayWordCommand command = gson2.fromJson(message, PlayWordCommand.class);
                    String audioUrl = command.getAudioUrl();
                    fragment.playAudio(audioUrl);
                    break;
                case "recordEvent":
                    ReportLogger.log(message);
                    break;
                case "enVersion":
                    String version = fragment.menuConfig.version;
                    TextHolder textHolder = new TextHolder();
                    textHolder.setText(version);
                    org.greenrobot.eventbus.EventBus.getDefault().post(textHolder);
                    break;
                case "toggle_book_alternate":
                    // A bookType of "EB" selects one parameter key and any other value selects the
                    // other; a null bookType throws and is caught.
                    String filed = fragment.menuConfig.bookType.equals("EB") ? "ym_dc" : "ym_sz";
                    ParamHolder paramHolder = new ParamHolder("ym_sxjc_zsjj");
                    Map<String, String> params = new HashMap<>();
                    params.put(filed, fragment.menuConfig.value);
                    paramHolder.setParams(params);
                    UiUtil.reportParams(paramHolder);
                    break;
                case "enter_studyWord":
                    ShareParams shareParams = new ShareParams(7);
                    shareParams.description = fragment.menuConfig.word;
                    org.greenrobot.eventbus.EventBus.getDefault().post(shareParams);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every prompt, including unknown actions and parse failures, is answered with an empty
        // JSON object, and returning true keeps WebView from showing its prompt dialog.
        result.confirm("{}");
        return true;
    }


    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (fragment.logJs)
            Logger2.info("RJAbsWebViewFragment", "onPermissionRequest: " + request);
        super.onPermissionRequest(request);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs 0 to 100, so the bar receives 0 to 10000; for example 45 becomes 4500.
        fragment.progressBar.setProgress(newProgress * 100);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.notifyHost(title);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (fragment.logJs)
            Logger2.info("RJAbsWebViewFragment", "onShowCustomView: requestedOrientation=" + requestedOrientation + ", " + callback);
        // The requested orientation is only logged; the two-argument form always switches to
        // landscape.
        onShowCustomView(view, callback);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (fragment.logJs)
            Logger2.info("RJAbsWebViewFragment", "onShowCustomView: " + callback);
        // Kept so onHideCustomView can notify WebView when the full-screen view closes.
        fragment.customViewCallback = callback;
        fragment.videoLayout.setVisibility(View.VISIBLE);
        fragment.videoLayout.addView(view);
        fragment.setLandscape();
    }

}
