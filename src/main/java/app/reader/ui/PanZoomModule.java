/*
 * Adds a pan-and-zoom mode to the reader. A toolbar item dispatches feature event 384 with true,
 * and PermissionHandler handles it. The mode shows a float window holding a PageView of the
 * current page and a top bar with a zoom seek bar and previous, next and close buttons. loadModule
 * registers the permission, tool-mode and scroll listeners and builds the bar. initDocument and
 * cleanupAfterClose add and remove the per-document page, draw, scale and annotation listeners.
 * floatWindowVisible and tool mode 7 together decide whether the bar shows.
 */
package app.reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.modules.panzoom.floatwindow.receiver.HomeKeyReceiver;

import app.floatwindow.FloatWindowManager;
import app.floatwindow.PdfViewHolder;
import app.module.ScrollCallback;
import app.module.StateChangeListener;
import app.reader.ui.annots.AnnotEventListener;
import app.reader.ui.common.event.AnnotEventDispatcher;
import app.reader.ui.tools.ToolHandler;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * Pan and zoom: the page shown in a float window over the screen (tool mode 7), with a bar that
 * zooms the reader (1..12), turns pages and closes it. The settings event 384 opens it, after the
 * overlay permission.
 */
public class PanZoomModule implements Module {
    PageHolder pageHolder;
    PDFViewCtrl.m_2 extensionsManager;
    PDFViewCtrl pdfViewCtrl;
    Context context;
    View contentView;
    AnnotEventDispatcher eventDispatcher;
    /**
     * Set false by exitPanZoomMode and resetState; refreshControls shows the bar only when this is
     * true and the tool mode is 7.
     */
    boolean floatWindowVisible;
    /**
     * Set by scrollToPage before it passes a page index to the view, and cleared by resetState.
     */
    boolean pendingScroll;
    /**
     * Reader zoom shown on the seek bar as zoom minus one, so the bar's 0..11 covers zoom 1..12.
     */
    float zoomLevel = 1;
    SeekBar zoomSeekBar;
    ToolHandler toolHandler = new PanZoomTool();
    ToolItem panZoomItem;
    private final ViewGroup parent;
    private final PDFViewCtrl.d_2 docListener = new DocEventListener(this);
    private final PDFViewCtrl.i_2 pageListener = new PageChangeListener(this);
    private final PDFViewCtrl.f_2 drawListener = new PageRenderListener(this);
    private final PDFViewCtrl.k_2 scaleListener = new ZoomGestureListener(this);
    private final AnnotEventListener annotListener = new AnnotPageListener(this);
    private final StateChangeListener stateListener = new ToolModeListener(this);
    private final AnnotEventDispatcher.FeatureEventListener permissionHandler = new PermissionHandler(this);
    private final ScrollCallback scrollListener = new ScrollListener(this);
    /**
     * Set only to 1 in this class, so resetState always puts zoomLevel back to 1.
     */
    private float savedZoom = 1;
    private final HomeKeyReceiver.Listener homeKeyListener = new HomeKeyListener(this);

    /**
     * The float window's page view, through the float window service.
     */
    class PageHolder {
        final FloatWindowManager manager = new FloatWindowManager(context);

        View get() {
            return manager.getFloatView();
        }

        void show() {
            // Starts the window and registers the home-key receiver and listener only when no
            // float view exists, so repeated show calls do not register them twice.
            if (get() == null) {
                manager.startFloatWindow();
                manager.registerHomeKeyReceiver();
                manager.addListener(homeKeyListener);
            }
        }

        void release() {
            manager.unregisterHomeKeyReceiver();
            manager.stopFloatWindow();
        }
    }

    /**
     * The pan-and-zoom tool: started, its bar shows the reader's zoom.
     */
    class PanZoomTool implements ToolHandler {
        private boolean active;

        @Override
        public void onActivate() {
            // Activating the tool clears the flag that isActive reports; only start sets it.
            active = false;
            refreshControls();
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void start() {
            active = true;
            // Copies the reader's zoom so the seek bar matches it, then redraws the float view
            // with the current page if the window is open.
            zoomLevel = pdfViewCtrl.getZoom();
            refreshControls();
            if (pageHolder.get() != null)
                ((PageView) pageHolder.get()).setRenderPage(pdfViewCtrl.getCurrentPage());
        }
    }

    public PanZoomModule(Context context, ViewGroup parent, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 extensionsManager) {
        this.context = context;
        this.parent = parent;
        this.pdfViewCtrl = pdfViewCtrl;
        this.extensionsManager = extensionsManager;
    }

    @Override
    public String getName() {
        return "Pan Zoom Module";
    }

    @Override
    public boolean loadModule() {
        ExtensionsManager manager = (ExtensionsManager) extensionsManager;
        manager.registerModule(this);
        pageHolder = new PageHolder();
        eventDispatcher = new AnnotEventDispatcher();
        eventDispatcher.registerListener(permissionHandler);
        manager.registerToolModeListener(stateListener);
        manager.registerScrollCallback(scrollListener);
        contentView = View.inflate(context, R.layout.rd_panzoom_bar, null);
        zoomSeekBar = contentView.findViewById(R.id.rd_panzoom_seekbar);
        // Eleven steps give progress 0..11, which refreshControls fills from zoom 1..12.
        zoomSeekBar.setMax(11);
        zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekListener(this));
        contentView.findViewById(R.id.rd_panzoom_prev).setOnClickListener(new PrevPageClickListener(this));
        contentView.findViewById(R.id.rd_panzoom_next).setOnClickListener(new NextPageClickListener(this));
        contentView.findViewById(R.id.rd_panzoom_close).setOnClickListener(new CloseClickListener(this));
        contentView.setOnTouchListener(new TouchBlocker(this));
        contentView.setVisibility(View.GONE);
        panZoomItem = new ToolItem(context);
        panZoomItem.setImageResource(R.drawable.rd_panzoom);
        panZoomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatcher drops any content other than Boolean.TRUE, so true is what lets
                // type 384 listeners run.
                eventDispatcher.dispatchEvent(384, true);
            }
        });
        manager.getMainFrame().getToolbar().addItem(panZoomItem, BaseBar.ItemPosition.Position_LT);
        pdfViewCtrl.a(docListener);
        return true;
    }

    @Override
    public boolean unloadModule() {
        // Undoes loadModule's registrations; cleanupAfterClose removes the per-document listeners.
        ExtensionsManager manager = (ExtensionsManager) extensionsManager;
        eventDispatcher.unregisterListener(permissionHandler);
        manager.unregisterToolModeListener(stateListener);
        manager.unregisterScrollCallback(scrollListener);
        pdfViewCtrl.b(docListener);
        return true;
    }

    static void refreshPage(PanZoomModule module, int pageIndex) {
        if (module.pageHolder.get() != null)
            ((PageView) module.pageHolder.get()).setRenderPage(pageIndex);
    }

    static void scrollToPage(PanZoomModule module, int pageIndex) {
        module.pendingScroll = true;
        module.pdfViewCtrl.g(pageIndex);
    }

    /**
     * The system's page where the user lets the app draw over other apps.
     */
    static void requestOverlayPermission(PanZoomModule module, Activity activity) {
        // The package: URI opens the overlay setting for this app's own package instead of the
        // list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }

    void loadNextPage() {
        // Stops at the last page: with 10 pages and current page 9, 10 < 10 fails and nothing is
        // rendered.
        if (pageHolder.get() != null && pdfViewCtrl.getCurrentPage() + 1 < pdfViewCtrl.getPageCount())
            pdfViewCtrl.renderPage(pdfViewCtrl.getCurrentPage() + 1, 1, 1);
    }

    void loadPreviousPage() {
        if (pageHolder.get() != null && pdfViewCtrl.getCurrentPage() > 0)
            pdfViewCtrl.renderPage(pdfViewCtrl.getCurrentPage() - 1, 1, 1);
    }

    /**
     * The bar shows while the float window is open in tool mode 7, at the reader's zoom.
     */
    void refreshControls() {
        boolean show = floatWindowVisible && ((ExtensionsManager) extensionsManager).getCurrentToolMode() == 7;
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Rounds to the nearest step: zoom 3.6 gives (int) 3.1 = 3, zoom 1 gives 0, and zoom 12
        // gives 11.
        zoomSeekBar.setProgress((int) (zoomLevel - 1 + 0.5f));
    }

    void handleViewReady() {
        exitPanZoomMode();
    }

    void initDocument() {
        pdfViewCtrl.a(pageListener);
        pdfViewCtrl.a(drawListener);
        pdfViewCtrl.a(scaleListener);
        ((ExtensionsManager) extensionsManager).getDocumentManager().registerAnnotEventListener(annotListener);
    }

    void resetState() {
        zoomLevel = savedZoom;
        floatWindowVisible = false;
        pendingScroll = false;
    }

    boolean isReadyToLayout() {
        // addView throws for a view that already has a parent, so applyLayout should run only
        // while this returns true.
        return contentView.getParent() == null;
    }

    void applyLayout() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, the bar's own height, pinned to
        // the top of the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parent.addView(contentView, params);
    }

    void cleanupAfterClose() {
        // Exits first, so the window is closed and the tool mode reset before the listeners and
        // the bar are removed.
        exitPanZoomMode();
        pdfViewCtrl.b(pageListener);
        pdfViewCtrl.b(drawListener);
        pdfViewCtrl.b(scaleListener);
        ((ExtensionsManager) extensionsManager).getDocumentManager().unregisterAnnotEventListener(annotListener);
        parent.removeView(contentView);
    }

    void saveState() {
        savedZoom = 1;
    }

    void onHomePressed() {
        exitPanZoomMode();
    }

    /**
     * Closes the float window and goes back to tool mode 1.
     */
    public void exitPanZoomMode() {
        // Closes the PageView before releasing the window service and clears the PdfViewHolder
        // parent; with no float view, only the flag and the tool mode change.
        if (pageHolder.get() != null) {
            ((PageView) pageHolder.get()).close();
            pageHolder.release();
            PdfViewHolder.getInstance().setParentView(null);
        }
        floatWindowVisible = false;
        ((ExtensionsManager) extensionsManager).setToolMode(1);
        // floatWindowVisible is now false, so this hides the bar whatever the tool mode is.
        refreshControls();
    }

    /**
     * Is the pan and zoom mode on.
     */
    public boolean isActive() {
        // Reads the PanZoomTool flag that start sets and activation clears.
        return toolHandler.isActive();
    }
}
