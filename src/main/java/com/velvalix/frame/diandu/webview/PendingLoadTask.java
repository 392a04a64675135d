/*
 * Runnable that loads the fragment's stored url and only then sets pageLoaded.
 */
package com.velvalix.frame.diandu.webview;

class PendingLoadTask implements Runnable {
    final AbsWebViewFragment fragment;

    PendingLoadTask(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadUrl(fragment.url);
        fragment.pageLoaded = true;
    }
}
