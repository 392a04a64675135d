/*
 * Builds two main-toolbar items whose clicks go through throttled listeners to gotoPrev and
 * gotoNext, which delegate to the view control. Their enabled state is recomputed by refreshState
 * at construction and on every page change the view control reports. A RefreshOnChangeListener is
 * also registered for manager state changes.
 */
package app.reader;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.PageEventAdapter;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * The previous and next page items of the main toolbar; each is usable only when there is a page
 * to go to.
 */
public class NavigationBar {
    private final PDFViewCtrl viewCtrl;
    final ToolItem prevItem, nextItem;

    public NavigationBar(Context context, PDFViewCtrl viewCtrl, ExtensionsManager manager) {
        this.viewCtrl = viewCtrl;
        prevItem = new ToolItem(context);
        prevItem.setImageResource(DrawableIds.rd_reflow_previous_selecter);
        prevItem.setOnClickListener(new ThrottledPrevListener(this));
        nextItem = new ToolItem(context);
        nextItem.setImageResource(DrawableIds.rd_reflow_next_selecter);
        nextItem.setOnClickListener(new ThrottledNextListener(this));
        manager.getMainFrame().getToolbar().addItem(prevItem, BaseBar.ItemPosition.Position_CENTER);
        manager.getMainFrame().getToolbar().addItem(nextItem, BaseBar.ItemPosition.Position_CENTER);
        manager.registerStateChangeListener(new RefreshOnChangeListener(this));
        viewCtrl.a(new PageEventAdapter() {
            @Override
            public void a(int oldPageIndex, int curPageIndex) {
                refreshState();
            }
        });
        // This initial call makes the items match the page shown when the bar is built.
        refreshState();
    }

    void gotoPrev() {
        viewCtrl.g();
    }

    void gotoNext() {
        viewCtrl.e();
    }

    /**
     * With 5 pages, page index 0 enables only next and index 4 only previous; a single-page
     * document disables both.
     */
    void refreshState() {
        prevItem.setEnable(viewCtrl.getCurrentPage() > 0);
        nextItem.setEnable(viewCtrl.getCurrentPage() + 1 < viewCtrl.getPageCount());
    }
}
