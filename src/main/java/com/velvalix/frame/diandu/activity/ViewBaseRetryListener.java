/*
 * Retries after a failed address request by calling initPdf again with the file name kept by the
 * failed callback.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class ViewBaseRetryListener implements View.OnClickListener {
    final ViewBaseLoadCallback loadCallback;

    ViewBaseRetryListener(ViewBaseLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onClick(View view) {
        loadCallback.activity.initPdf(loadCallback.fileName);
    }
}
