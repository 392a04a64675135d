/*
 * Builds the bookmark popup and two toolbar items in loadModule, which must run first because
 * every other method uses the views and the adapter made there. The bookmark data lives in
 * BookmarkPanel and its adapter. This class keeps the popup's list, its empty text and its clear
 * button in step with the bookmark count. It also pushes a page's marked state to the mark items,
 * to the popup's title button and to the registered listeners. Page and document changes arrive
 * through the two listener objects handed to viewCtrl at load.
 */
package app.reader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogView;
import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * The "Bookmark Module": a toolbar item marks or unmarks the current page, another opens the
 * list of reading bookmarks in a popup (go to one, rename or delete it, clear all).
 */
public class BookmarkPanelController implements Module {
    /**
     * Another view's mark item: it may be used or not, and shows whether the page is marked.
     */
    public interface BookmarkListener {
        void setEditable(boolean editable);

        void onMarked(boolean marked);
    }

    Context context;
    /**
     * Both fields hold the same view control, and the constructor sets them together.
     */
    PDFViewCtrl viewCtrl, pdfViewCtrl;
    PDFViewCtrl.m_2 uiExtensionsManager;
    private ViewGroup parent;
    View contentView;
    ArrayList<Boolean> itemMoreStates = new ArrayList<>();
    BookmarkPanel bookmarkSupport;
    BookmarkPanel.BookmarkAdapter bookmarkAdapter;
    DialogView clearDialog;
    PopupWindow popupWindow;
    boolean touchConsumed;
    boolean isMarked;
    ToolItem markItem;
    /**
     * updateMarkItem checks or unchecks every item here together; loadModule adds only markItem.
     */
    List<ToolItem> markItems = new ArrayList<>();
    View markButton;
    ToolItem listItem;
    private List<BookmarkListener> bookmarkListeners = new ArrayList<>();
    private PDFViewCtrl.d_2 docListener = new ReadyDocListener(this);
    private PDFViewCtrl.i_2 pageListener = new ViewStateListener(this);

    public BookmarkPanelController(Context context, ViewGroup parent, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 uiExtensionsManager) {
        this.context = context;
        this.parent = parent;
        this.viewCtrl = this.pdfViewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Bookmark Module";
    }

    @Override
    public boolean loadModule() {
        contentView = View.inflate(context, R.layout.panel_bookmark_main, null);
        bookmarkSupport = new BookmarkPanel(this);
        bookmarkAdapter = bookmarkSupport.getAdapter();
        ListView listView = contentView.findViewById(ResourceIds2.panel_bookmark_lv);
        listView.setAdapter(bookmarkAdapter);
        listView.setOnItemClickListener(new SearchResultItemClick(this));
        listView.setOnTouchListener(new ListTouchListener(this));
        contentView.findViewById(ResourceIds2.panel_bookmark_clear).setOnClickListener(new BookmarkPanelClickListener(this));
        contentView.findViewById(ResourceIds2.panel_bookmark_close).setOnClickListener(new PopupCloseClickListener(this));
        // The popup's title view is given the same listener type as the toolbar's markItem, and
        // updateMarkItem sets its selected state alongside the items.
        markButton = contentView.findViewById(ResourceIds2.panel_bookmark_title);
        markButton.setOnClickListener(new PageBookmarkClick(this));
        // The popup is full-screen and focusable, so it takes key input while it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        markItem = new ToolItem(context);
        markItem.setImageResource(DrawableIds.bookmark_topbar_blue_add_selector);
        markItem.setOnClickListener(new PageBookmarkClick(this));
        markItems.add(markItem);
        listItem = new ToolItem(context);
        listItem.setImageResource(DrawableIds.panel_tabimg_readingmark);
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel();
            }
        });
        // Only an ExtensionsManager gets the module registered and the two items added; with any
        // other manager the items exist but sit in no toolbar.
        if (uiExtensionsManager instanceof ExtensionsManager) {
            ExtensionsManager manager = (ExtensionsManager) uiExtensionsManager;
            manager.registerModule(this);
            manager.getMainFrame().getToolbar().addItem(markItem, BaseBar.ItemPosition.Position_RB);
            manager.getMainFrame().getToolbar().addItem(listItem, BaseBar.ItemPosition.Position_RB);
        }
        // unloadModule hands these same two objects to viewCtrl.b, so the fields must not be
        // replaced between load and unload.
        viewCtrl.a(docListener);
        viewCtrl.a(pageListener);
        return true;
    }

    @Override
    public boolean unloadModule() {
        viewCtrl.b(docListener);
        viewCtrl.b(pageListener);
        return true;
    }

    /**
     * Shows the list of the document's reading bookmarks.
     */
    void showPanel() {
        reloadData();
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    boolean isPageMarked(int pageIndex) {
        return bookmarkAdapter.hasIndex(pageIndex);
    }

    void addMark(int pageIndex) {
        // The title shows a one-based page number, so page index 0 becomes 1 in the format string.
        bookmarkSupport.addBookmark(pageIndex, String.format(context.getString(StringResources.rv_panel_annot_item_pagenum), pageIndex + 1));
        // Shows the list and enables clearing without checking the count, unlike removeMark.
        setContentVisible(true);
        setClearButtonEnabled(true);
    }

    void removeMark(int pageIndex) {
        bookmarkSupport.removeBookmark(pageIndex);
        // After a removal the count decides: at zero the empty text shows and clearing is
        // disabled.
        setContentVisible(bookmarkAdapter.getCount() > 0);
        setClearButtonEnabled(bookmarkAdapter.getCount() > 0);
    }

    void updateMarkItem(boolean marked) {
        // The mark items, then the popup's title button, then every listener all get the same
        // state.
        for (ToolItem item : markItems)
            item.setChecked(marked);
        markButton.setSelected(marked);
        for (BookmarkListener listener : bookmarkListeners)
            listener.onMarked(marked);
    }

    /**
     * The mark items show whether a page is marked, once the list is current.
     */
    void refreshMarkItems(int pageIndex) {
        // The refresh is posted to the view control rather than run now, so it runs after the
        // current work; reloadData calls it right after reloading the list.
        viewCtrl.post(new RefreshRunnable(this, pageIndex));
    }

    /**
     * Reads the bookmarks of the open document again.
     */
    void reloadData() {
        // The adapter reloads first, so the counts used for visibility and the posted refresh both
        // see the new list.
        bookmarkAdapter.loadBookmarks();
        bookmarkAdapter.notifyDataSetChanged();
        setContentVisible(bookmarkAdapter.getCount() > 0);
        setClearButtonEnabled(bookmarkAdapter.getCount() > 0);
        refreshMarkItems(viewCtrl.getCurrentPage());
    }

    void setClearButtonEnabled(boolean enabled) {
        contentView.findViewById(ResourceIds2.panel_bookmark_clear).setEnabled(enabled);
    }

    /**
     * The list, or the "no bookmark" text when there is none.
     */
    void setContentVisible(boolean visible) {
        // Exactly one of the list and the no-bookmark text is visible at any time.
        contentView.findViewById(ResourceIds2.panel_bookmark_lv).setVisibility(visible ? View.VISIBLE : View.GONE);
        contentView.findViewById(ResourceIds2.panel_nobookmark_tv).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void registerBookmarkListener(BookmarkListener listener) {
        bookmarkListeners.add(listener);
    }

    public void unregisterBookmarkListener(BookmarkListener listener) {
        bookmarkListeners.remove(listener);
    }

    /**
     * The page the mark items stand for, and the one the listeners are told about.
     */
    public void setCurrentPage(int pageIndex) {
        // Listeners hear the page's state at once from the adapter, while the mark items follow
        // only when the posted refresh runs.
        refreshMarkItems(pageIndex);
        for (BookmarkListener listener : bookmarkListeners)
            listener.onMarked(isPageMarked(pageIndex));
    }
}
