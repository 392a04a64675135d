/*
 * Copies the round progress view's visibility onto the fragment's progressLayout; hidden uses
 * GONE, so the layout takes no space.
 */
package com.velvalix.frame.diandu.webview;

import android.view.View;

import com.velvalix.frame.diandu.webview.view.RoundProgressView;

class ProgressVisibilityListener implements RoundProgressView.VisibilityListener {
    final AbsWebViewFragment fragment;

    ProgressVisibilityListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        fragment.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
