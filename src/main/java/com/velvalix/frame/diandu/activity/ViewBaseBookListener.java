/*
 * Follows the open lifecycle of the base viewer's PDF document. Opening sets pageCount to 1. An
 * error sets it to 2 and shows a retry message on the UI thread. A successful open marks the book
 * loaded, moves the reader to currentPage, loads the annotations and ends the loading view.
 */
package com.velvalix.frame.diandu.activity;

import app.log.Logger2;
import app.reader.sdk.pdf.api.ErrorListener;
import app.reader.sdk.pdf.model.DocRequest;
import reader.sdk.core.pdf.PlayerHost;

class ViewBaseBookListener implements ErrorListener {
    final PdfViewBaseActivity activity;
    final String bookPath;

    ViewBaseBookListener(PdfViewBaseActivity activity, String path) {
        this.activity = activity;
        this.bookPath = path;
    }

    @Override
    public void onDocOpening(DocRequest request) {
        activity.pageCount = 1;
    }

    @Override
    public void onError(DocRequest request, String error) {
        activity.runOnUiThread(new ViewBaseLoadFailedRunnable(ViewBaseBookListener.this));
    }

    @Override
    public void onDocOpened(DocRequest request) {
        try {
            activity.loaded = true;
            Logger2.warn("PRViewBaseActivity", "onBookOpened");
            // If any step here throws, the loading view is hidden so the screen is not left
            // waiting.
            PlayerHost.getInstance().getReader().setCurrentPage(activity.currentPage);
            activity.loadPageAnnots(0);
            // A null request skips reading the chapter index and calling onLoadState, but loading
            // still ends.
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

    @Override
    public void onDocClosed(DocRequest request) {
    }
}
