/*
 * Main WebViewClient for AbsWebViewFragment, which tracks each page load. When a load starts it
 * resets the fragment's view state and clears the host title. A load error sets refreshing, hides
 * the WebView and shows the error layout. When the load finishes, the URL scheme decides between
 * the error layout and the ready sequence. SSL errors cancel the load.
 */
package com.velvalix.frame.diandu.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.Logger2;
import app.fetcher.net.ReportUtils;

class PageLoadWebViewClient extends WebViewClient {
    final AbsWebViewFragment fragment;

    PageLoadWebViewClient(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        Logger2.info("RJAbsWebViewFragment", "onPageFinished: " + s);
        // refreshing, set by onReceivedError, keeps the WebView invisible even though the failed
        // load still reports finished.
        fragment.webView.setVisibility(fragment.refreshing ? View.INVISIBLE : View.VISIBLE);

        // URLs starting with data are treated as the error page; http and file pages get the
        // title, cookie sync and ready calls; any other scheme is only logged.
        if (s.startsWith("data")) {
            Logger2.verbose("RJAbsWebViewFragment", "error page");
            fragment.errorLayout.setVisibility(View.VISIBLE);
        } else if (s.startsWith("http") || s.startsWith("file")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                fragment.notifyHost(webView.getTitle());
            }

            // The cookie goes to ReportUtils only when a host is attached and the cookie string is
            // non-empty.
            String cookieStr = CookieManager.getInstance().getCookie(s);
            if (fragment.host != null) {
                if (!TextUtils.isEmpty(cookieStr)) {
                    ReportUtils.syncCookie(fragment.host, s, cookieStr);
                }
            }

            Logger2.warn("RJAbsWebViewFragment", "init bridge");

            // Invokes the page's global android_app_ready function before the host's onPageReady
            // hook runs.
            webView.loadUrl("javascript:android_app_ready()");
            if (fragment.host != null) {
                fragment.host.onPageReady();
            }
        } else {
            Logger2.verbose("RJAbsWebViewFragment", "not http or file, just return");
        }
    }


    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        Logger2.info("RJAbsWebViewFragment", "onPageStarted: " + s);
        fragment.notifyViewState(null);
        fragment.notifyHost("");
    }


    @Override
    public void onReceivedError(WebView webView, int i, String s, String s2) {
        Logger2.error("RJAbsWebViewFragment", "onReceivedError: " + i + ", description: " + s + ", failingUrl: " + s2);
        fragment.refreshing = true;
        fragment.webView.setVisibility(View.GONE);
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the request, so such pages do not load.
        handler.cancel();
    }
}
