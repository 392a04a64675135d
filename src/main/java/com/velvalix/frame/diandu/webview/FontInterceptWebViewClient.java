/*
 * WebViewClient for popup windows. It serves one font file from the app's assets instead of the
 * network, and hands every link the page navigates to over to the host's launchPay.
 */
package com.velvalix.frame.diandu.webview;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.Logger2;

import java.io.IOException;
import java.io.InputStream;

class FontInterceptWebViewClient extends WebViewClient {
    final FragmentChromeClient chromeClient;

    FontInterceptWebViewClient(FragmentChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger2.error("shouldInterceptRequest", url);
        // Matching on the suffix answers that file from the html assets folder for any host or
        // path; if opening the asset fails, the request falls back to default handling.
        if (url.endsWith("FZKTJW.TTF")) {
            try {
                InputStream inputStream = chromeClient.fragment.getContext().getAssets().open("html/FZKTJW.TTF");
                WebResourceResponse response = new WebResourceResponse("application/octet-stream", "utf-8", inputStream);
                return response;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        chromeClient.fragment.host.launchPay(url);
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

}
