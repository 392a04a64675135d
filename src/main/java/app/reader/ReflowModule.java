/*
 * Builds its reflow bar and toolbar item lazily in initReflowBars; addBars and setReflowActive
 * need that to have run, while resetBars and removeBars return early without it. setReflowActive
 * does the switch. Entering saves the current page layout mode and zoom, applies mode 2 and the
 * module's scale, and hides the main toolbars; leaving restores both and shows the toolbars. Page
 * changes, bookmark notices and a state change to 1 feed back through the listener fields, and
 * loadModule registers the module and its document listener.
 */
package app.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.PageEventAdapter;

import app.module.StateChangeListener;
import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * Reflow: the page's text laid out again to the screen's width (page layout mode 2), with its own
 * bar to zoom the text, show or hide pictures, turn pages, mark the page and go back to the page
 * view. A toolbar item starts it; so does the config's default mode "Reflow".
 */
public class ReflowModule implements Module {
    PDFViewCtrl.m_2 uiExtensionsManager;
    PDFViewCtrl viewCtrl;
    private Context context;
    private ViewGroup parent;
    ToolItem pictureItem, zoomInItem, zoomOutItem;
    ToolItem markItem;
    private ToolItem prevItem, nextItem, panelItem, reflowItem;
    BaseBar reflowBar;
    /**
     * This zoom is passed to setZoom when reflow starts. isMinZoom and isMaxZoom treat 1 and 8 as
     * its ends, and initValues resets it to 1.
     */
    float scale = 1;
    private boolean active;
    /**
     * Captured in setReflowActive when reflow starts and written back when it ends. Because active
     * starts false and an unchanged state returns early, these initial 1 values are never
     * restored.
     */
    private int savedLayoutMode = 1;
    private float savedZoom = 1;
    private PDFViewCtrl.d_2 docListener = new DocEventListener(this);
    /**
     * Any page change refreshes the zoom, picture and page items; resetBars ignores it while the
     * bar is unbuilt.
     */
    PDFViewCtrl.i_2 pageEventListener = new PageEventAdapter() {
        @Override
        public void a(int oldPageIndex, int curPageIndex) {
            resetBars();
        }
    };
    /**
     * Lets the bookmark module drive the mark item: enabled when marking is allowed and checked
     * when the page is marked. markItem exists only after initReflowBars.
     */
    BookmarkPanelController.BookmarkListener bookmarkListener = new BookmarkPanelController.BookmarkListener() {
        @Override
        public void setEditable(boolean editable) {
            markItem.setEnable(editable);
        }

        @Override
        public void onMarked(boolean marked) {
            markItem.setChecked(marked);
        }
    };
    /**
     * Added to and removed from the manager by registerListeners and unregisterListeners.
     */
    private StateChangeListener stateListener = new StateChangeListener() {
        @Override
        public void onStateChanged(int newState, int oldState) {
            // Opening the panels (state 1) goes back to the page view.
            if (newState == 1 && active)
                setReflowActive(false);
        }
    };

    public ReflowModule(Context context, ViewGroup parent, PDFViewCtrl viewCtrl, PDFViewCtrl.m_2 uiExtensionsManager) {
        this.context = context;
        this.parent = parent;
        this.viewCtrl = viewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Reflow Module";
    }

    @Override
    public boolean loadModule() {
        ((ExtensionsManager) uiExtensionsManager).registerModule(this);
        // The document listener is the only one attached here; unloadModule removes just it, and
        // the state listener is managed separately.
        viewCtrl.a(docListener);
        return true;
    }

    @Override
    public boolean unloadModule() {
        viewCtrl.b(docListener);
        return true;
    }

    void onDocWillOpen() {
        // Leaving reflow before another document opens restores the saved page layout mode and
        // zoom and brings the toolbars back.
        if (active)
            setReflowActive(false);
    }

    /**
     * The reflow bar and the toolbar item that starts reflow, built once.
     */
    void initReflowBars() {
        // Built once: without this guard a second call would add another reflow item to the main
        // toolbar and replace all item fields.
        if (reflowBar != null)
            return;
        // reflowBar must exist before item() runs, since item() adds each new item to it.
        reflowBar = new BaseBar(context);
        zoomOutItem = item(DrawableIds.rd_reflow_zoomout_selecter, new ZoomOutClickListener(this), BaseBar.ItemPosition.Position_LT);
        zoomInItem = item(DrawableIds.rd_reflow_zoomin_selecter, new ZoomInClickListener(this), BaseBar.ItemPosition.Position_LT);
        pictureItem = item(DrawableIds.rd_reflow_no_picture_selector, new ReflowPictureClickListener(this), BaseBar.ItemPosition.Position_LT);
        prevItem = item(DrawableIds.rd_reflow_previous_selecter, new PrevPageClickListener(this), BaseBar.ItemPosition.Position_CENTER);
        nextItem = item(DrawableIds.rd_reflow_next_selecter, new NextPageClickListener(this), BaseBar.ItemPosition.Position_CENTER);
        // Without a module named "Bookmark Module" that is a BookmarkPanelController, the click
        // does nothing.
        markItem = item(DrawableIds.bookmark_topbar_blue_add_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is marked as the bookmark module's own item marks it.
                Module bookmarks = ((ExtensionsManager) uiExtensionsManager).getModuleByName("Bookmark Module");
                if (bookmarks instanceof BookmarkPanelController)
                    new PageBookmarkClick((BookmarkPanelController) bookmarks).onClick(v);
            }
        }, BaseBar.ItemPosition.Position_RB);
        panelItem = item(DrawableIds.rd_reflow_list_selecter, new OpenPanelClickListener(this), BaseBar.ItemPosition.Position_RB);
        // Unlike the other items, this one goes on the main toolbar, and each click flips reflow
        // on or off.
        reflowItem = new ToolItem(context);
        reflowItem.setImageResource(DrawableIds.rd_reflow_list);
        reflowItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReflowActive(!active);
            }
        });
        ((ExtensionsManager) uiExtensionsManager).getMainFrame().getToolbar().addItem(reflowItem, BaseBar.ItemPosition.Position_LT);
    }

    private ToolItem item(int image, View.OnClickListener listener, BaseBar.ItemPosition position) {
        ToolItem item = new ToolItem(context);
        item.setImageResource(image);
        item.setOnClickListener(listener);
        reflowBar.addItem(item, position);
        return item;
    }

    void initValues() {
        scale = 1;
    }

    boolean isReflowAvailable() {
        // Needs an open document as well as a false result from viewCtrl.o().
        return viewCtrl.getDoc() != null && !viewCtrl.o();
    }

    void addBars() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the bar takes full width and its own
        // height, anchored to the parent's bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bar is added only when detached, so repeated calls do not add it twice. Its
        // visibility then follows active, while the reflow toolbar item is always shown.
        if (reflowBar.getContentView().getParent() == null)
            parent.addView(reflowBar.getContentView(), params);
        reflowBar.getContentView().setVisibility(active ? View.VISIBLE : View.GONE);
        reflowItem.getContentView().setVisibility(View.VISIBLE);
    }

    void removeBars() {
        // There is nothing to remove before initReflowBars. The reflow item stays in the toolbar
        // and is only hidden.
        if (reflowBar == null)
            return;
        parent.removeView(reflowBar.getContentView());
        reflowItem.getContentView().setVisibility(View.GONE);
    }

    void registerListeners() {
        ((ExtensionsManager) uiExtensionsManager).registerStateChangeListener(stateListener);
    }

    void unregisterListeners() {
        ((ExtensionsManager) uiExtensionsManager).unregisterStateChangeListener(stateListener);
    }

    /**
     * The zoom, picture and page items as the view now is.
     */
    void resetBars() {
        if (reflowBar == null)
            return;
        // The zoom items follow scale, and the picture image follows bit 1 of the reflow mode (set
        // shows the picture selector). The page items follow the current page: with 3 pages, index
        // 2 disables next and index 0 disables previous.
        updateZoomInState();
        updateZoomOutState();
        pictureItem.setImageResource((viewCtrl.getReflowMode() & 1) == 1 ? DrawableIds.rd_reflow_picture_selector : DrawableIds.rd_reflow_no_picture_selector);
        prevItem.setEnable(viewCtrl.getCurrentPage() > 0);
        nextItem.setEnable(viewCtrl.getCurrentPage() + 1 < viewCtrl.getPageCount());
    }

    /**
     * Reflow shows the text at the module's scale in place of the pages and the main toolbar;
     * leaving it puts the page layout and zoom back.
     */
    void setReflowActive(boolean reflow) {
        // Calling twice with the same value does nothing, so a repeated enter cannot overwrite the
        // saved layout and zoom with reflow's own.
        if (reflow == active)
            return;
        active = reflow;
        ExtensionsManager manager = (ExtensionsManager) uiExtensionsManager;
        if (reflow) {
            // Saving must come before setPageLayoutMode and setZoom, or the reflow values would be
            // captured instead.
            savedLayoutMode = viewCtrl.getPageLayoutMode();
            savedZoom = viewCtrl.getZoom();
            viewCtrl.setPageLayoutMode(2);
            viewCtrl.setZoom(scale);
            manager.getMainFrame().hideToolbars();
        } else {
            viewCtrl.setPageLayoutMode(savedLayoutMode);
            viewCtrl.setZoom(savedZoom);
            manager.getMainFrame().showToolbars();
        }
        // Requires initReflowBars to have run; the reflow bar shows only while active.
        reflowBar.getContentView().setVisibility(reflow ? View.VISIBLE : View.GONE);
        resetBars();
    }

    boolean isReflowActive() {
        return active;
    }

    /**
     * At scale 8 or more, updateZoomInState disables zoom in and gives it its pressed image. At 1
     * or less, updateZoomOutState does the same for zoom out.
     */
    boolean isMaxZoom() {
        return scale >= 8;
    }

    boolean isMinZoom() {
        return scale <= 1;
    }

    void updateZoomInState() {
        zoomInItem.setEnable(!isMaxZoom());
        zoomInItem.setImageResource(isMaxZoom() ? DrawableIds.rd_reflow_zoomin_pressed : DrawableIds.rd_reflow_zoomin_selecter);
    }

    void updateZoomOutState() {
        zoomOutItem.setEnable(!isMinZoom());
        zoomOutItem.setImageResource(isMinZoom() ? DrawableIds.rd_reflow_zoomout_pressed : DrawableIds.rd_reflow_zoomout_selecter);
    }
}
