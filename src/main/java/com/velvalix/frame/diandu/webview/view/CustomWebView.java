/*
 * Forwards each scroll to at most one listener as the change from the previous offset, after the
 * WebView's own handling. A null listener stops the reports.
 */
package com.velvalix.frame.diandu.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动、可设置缓存模式的WebView
 */
public class CustomWebView extends WebView {

    private ScrollListener scrollListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setCacheMode(int mode) {
        // Applies only to this view's own settings.
        getSettings().setCacheMode(mode);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Scrolling from y 100 to 160 reports dy 60, and scrolling back reports -60.
            scrollListener.onScroll(l - oldl, t - oldt);
        }
    }

    public interface ScrollListener {
        void onScroll(int dx, int dy);
    }
}
