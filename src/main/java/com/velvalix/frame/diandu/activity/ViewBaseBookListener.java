package com.velvalix.frame.diandu.activity;

import app.log.Logger2;
import base.sdk.app.reader.MediaPlayerManager;
import base.sdk.app.reader.listener.ErrorListener;
import base.sdk.app.reader.model.DocRequest;

/**
 * Tracks book opening. pageCount is 1 while the book opens, and a failure posts the error view to
 * the main thread.
 */
class ViewBaseBookListener implements ErrorListener {
    final PdfViewBaseActivity activity;
    final String bookPath;

    ViewBaseBookListener(PdfViewBaseActivity activity, String path) {
        this.activity = activity;
        this.bookPath = path;
    }

    @Override
    public void onBookOpening(DocRequest request) {
        activity.pageCount = 1;
    }

    @Override
    public void onBookOpenFailed(DocRequest request, String error) {
        activity.runOnUiThread(new ViewBaseLoadFailedRunnable(ViewBaseBookListener.this));
    }

    @Override
    public void onBookOpened(DocRequest request) {
        try {
            activity.loaded = true;
            Logger2.warn("PRViewBaseActivity", "onBookOpened");
            MediaPlayerManager.getInstance().getReader().setPage(activity.currentPage);
            activity.loadPageAnnots(0);
            // chapterIndex and the load state are updated only when a request is supplied.
            if (request != null) {
                activity.chapterIndex = request.getChapterIndex();
                activity.onLoadState(true);
            }
            activity.showLoadingDone();
        } catch (Exception e) {
            e.printStackTrace();
            activity.hideLoading();
        }
    }
}
