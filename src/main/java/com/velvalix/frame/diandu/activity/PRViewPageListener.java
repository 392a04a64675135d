/*
 * Reacts to page events from the PDF view on behalf of PdfViewBaseActivity. A page leaving view
 * stops repeat playback, and a page change either enforces a page limit or records the new page
 * and applies it to annotations. A page coming into view loads its annotations. Insert, remove,
 * move, rotate and jump events are only logged. The activity's currentPage, readController,
 * translateView and orientation are read or written here, so they must exist before events arrive.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;
import com.zaltero.sdk.pdf.annots.Annot;
import app.log.Logger2;
import analytics.agent.AnalyticsAgent;
import app.config.AppConfig;
import reader.sdk.core.pdf.PlayerHost;
import app.reader.sdk.pdf.api.ViewListener;

class PRViewPageListener implements ViewListener
{
    final PdfViewBaseActivity activity;

    PRViewPageListener(PdfViewBaseActivity pdfViewBaseActivity)
    {
        this.activity = pdfViewBaseActivity;
    }

    @Override
    public void onPageJumped() {
        Logger2.warn("PRViewBaseActivity", "onPageJumped");
    }

    @Override
    public void onPageInvisible(int index) {
        Logger2.warn("PRViewBaseActivity", "onPageInvisible" + "____" + index);
        // This runs only when repeat playback is available. The reader's annotation selection is
        // cleared, which is skipped if no reader is open. Playback then stops and the translation
        // view is hidden, so nothing keeps playing for a page that is no longer shown.
        if (activity.isRepeatAvailable()) {
            Logger2.warn("PRViewBaseActivity", "isStopPlay");
            if (PlayerHost.getInstance().getReader() != null) {
                PlayerHost.getInstance().getReader().selectAnnot((Annot) null);
            }
            activity.readController.stopPlayback();
            activity.translateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageChanged(int oldIndex, int newIndex) {
        // Any exception inside is printed and swallowed, so a failing step skips the rest of the
        // handler, the log call included.
        try {
            // Outside debug builds, pages past AppConfig.dbVersion are refused. With dbVersion 10,
            // moving to index 11 shows the "clickread" message and sets the reader back to page 9,
            // while index 10 itself passes to the else branch.
            if (!AppConfig.isDebug && newIndex > AppConfig.dbVersion) {
                activity.showMessage("clickread");
                if (PlayerHost.getInstance().getReader() != null) {
                    PlayerHost.getInstance().getReader().setCurrentPage(AppConfig.dbVersion - 1);
                }
            } else {
                activity.currentPage = newIndex;
                // The event value is "appVersion,page". applyPageToAnnot is then given the stored
                // currentPage, so storing it must come first.
                AnalyticsAgent.onEvent("dd100007",AppConfig.appVersion+","+activity.currentPage);
                activity.applyPageToAnnot(activity.currentPage);
            }
            Logger2.warn("PRViewBaseActivity", "onPageChanged\uff1aoldNum--->" + oldIndex + "_____________newNum--->" + newIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPagesWillInsert(int startIndex, int[] ints) {
        Logger2.warn("PRViewBaseActivity", "onPagesWillInsert");
    }
    @Override
    public void onPageMoved(boolean b, int index1, int index2) {
        Logger2.warn("PRViewBaseActivity", "onPageMoved");
    }
    @Override
    public void onPagesInserted(boolean b, int startIndex, int[] ints) {
        Logger2.warn("PRViewBaseActivity", "onPagesInserted");
    }
    @Override
    public void onPagesRemoved(boolean b, int[] ints) {
        Logger2.warn("PRViewBaseActivity", "onPagesRemoved");
    }
    @Override
    public void onPagesRotated(boolean b, int[] ints, int i1) {
        Logger2.warn("PRViewBaseActivity", "onPagesRotated");
    }
    @Override
    public void onPagesWillRemove(int[] ints) {
        Logger2.warn("PRViewBaseActivity", "onPagesWillRemove");
    }
    @Override
    public void onPagesWillRotate(int[] ints, int i1) {
        Logger2.warn("PRViewBaseActivity", "onPagesWillRotate");
    }
    @Override
    public void onPageVisible(int index) {
        Logger2.warn("PRViewBaseActivity", "onPageVisible" + "__" + index);
        // Annotations load per page as it becomes visible. In landscape the pages show in pairs
        // from an even index, and the second page's annotations load with the first, so its own
        // load would replace the first page's files still queued.
        if (activity.orientation == activity.landscapeMode && index % 2 == 1) {
            return;
        }
        activity.loadPageAnnots(index);
    }
    @Override
    public void onPageWillMove(int index1, int index2) {
        Logger2.warn("PRViewBaseActivity", "onPageWillMove");
    }

}
