/*
 * Adds a search button to the main toolbar and wires a SearchPanel into the viewer. loadModule
 * creates the panel and attaches the highlight drawer and document listener to viewCtrl. If the
 * manager is an ExtensionsManager, it also registers the module, the mode and scroll listeners and
 * adds the button. unloadModule removes those registrations and nulls the two viewCtrl listeners.
 * searchActive carries the auto-hide setting saved on entering state 3, so leaving the state or
 * closing the panel can restore it.
 */
package app.reader;

import android.content.Context;
import android.view.ViewGroup;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.R;
import app.module.ScrollCallback;
import app.module.StateChangeListener;
import app.controls.toolbar.ToolItemTags;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

public class SearchModule implements Module {
    /**
     * Written by ModeChangeListener on entering state 3, and read back by it on leaving and by
     * SearchCloseCallback.
     */
    boolean searchActive;
    private Context context = null;
    PDFViewCtrl viewCtrl = null;
    private ViewGroup parentView = null;
    /**
     * Created only by addSearchButton, so it stays null when the manager is not an
     * ExtensionsManager; SearchDocListener updates it.
     */
    ToolItem searchItem;

    // Panel manager for search function
    SearchPanel searchManager = null;

    PDFViewCtrl.m_2 uiExtensionsManager;

    private PDFViewCtrl.f_2 highlightDrawer = new SearchHighlightDrawer(this);

    private PDFViewCtrl.d_2 docListener = new SearchDocListener(this);

    private ScrollCallback scrollListener = new ScrollChangeListener(this);

    private StateChangeListener modeListener = new ModeChangeListener(this);

    /**
     * Rejects a null context, parent or viewCtrl at once. The listener may be null, which makes
     * loadModule skip registration and the toolbar button.
     */
    public SearchModule(Context context, ViewGroup parent, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 listener) {
        if (context == null || parent == null || pdfViewCtrl == null) {
            throw new NullPointerException();
        }
        this.context = context;
        this.parentView = parent;
        this.viewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = listener;
    }

    private void addSearchButton() {
        ExtensionsManager uiExtensionsManager = (ExtensionsManager) this.uiExtensionsManager;
        searchItem = new ToolItem(context);
        searchItem.setTag(ToolItemTags.SEARCH);
        searchItem.setImageResource(R.drawable.rd_search_selector);
        searchItem.setOnClickListener(new SearchButtonClick(this, uiExtensionsManager));
        // Placed at Position_RB on the main toolbar.
        uiExtensionsManager.getMainFrame().getToolbar().addItem(searchItem, BaseBar.ItemPosition.Position_RB);
    }

    @Override
    public boolean unloadModule() {
        if (uiExtensionsManager != null && uiExtensionsManager instanceof ExtensionsManager) {
            ((ExtensionsManager) uiExtensionsManager).unregisterStateChangeListener(modeListener);
            ((ExtensionsManager) uiExtensionsManager).unregisterScrollCallback(scrollListener);
        }
        viewCtrl.b(docListener);
        viewCtrl.b(highlightDrawer);
        // Nulled after being handed to viewCtrl.b.
        docListener = null;
        highlightDrawer = null;
        return true;
    }

    @Override
    public boolean loadModule() {
        // The panel is created first because the listeners attached next read searchManager.
        searchManager = new SearchPanel(context, parentView, viewCtrl);
        viewCtrl.a(docListener);
        viewCtrl.a(highlightDrawer);
        if (uiExtensionsManager != null && uiExtensionsManager instanceof ExtensionsManager) {
            ((ExtensionsManager) uiExtensionsManager).registerModule(this);
            ((ExtensionsManager) uiExtensionsManager).registerStateChangeListener(modeListener);
            ((ExtensionsManager) uiExtensionsManager).registerScrollCallback(scrollListener);
            addSearchButton();
        }
        return true;
    }

    @Override
    public String getName() {
        return "Search Module";
    }
}
