/*
 * On click, loads the annotations of the current page when PlayerHost has a reader. Otherwise it
 * only hides the loading view.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

import reader.sdk.core.pdf.PlayerHost;

class ViewBaseOpenListener implements View.OnClickListener {
    final PdfViewBaseActivity activity;

    ViewBaseOpenListener(PdfViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PlayerHost.getInstance().getReader() != null) {
            activity.loadPageAnnots(activity.currentPage);
        } else {
            activity.hideLoading();
        }
    }
}
