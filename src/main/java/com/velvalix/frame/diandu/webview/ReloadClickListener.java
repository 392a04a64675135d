/*
 * Click handler for the error page's reload control; it calls the fragment's refresh with true.
 */
package com.velvalix.frame.diandu.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final AbsWebViewFragment fragment;

    ReloadClickListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh(true);
    }
}
