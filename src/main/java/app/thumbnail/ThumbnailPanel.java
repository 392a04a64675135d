/*
 * Shows the document's pages as a three-column grid in a titleless dialog and edits them through
 * the PDFViewCtrl. The adapter holds the page items and their selection. This panel holds the mode
 * (selectMode) and the page awaiting an insert (pendingItem), and setSelectMode, clearSelection
 * and updateSelectionUi keep the bars, the title and the cells in step with both. Taps, drags and
 * scrolls go through listener objects that each receive this panel. The panel is the adapter's
 * RefreshListener, so the adapter can call refresh, which asks for a PDF file to insert.
 */
package app.thumbnail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

/**
 * The page organizer: a grid of page thumbnails. A tap goes to the page; in select mode pages are
 * selected, rotated, deleted, dragged to another place, and the pages of a PDF file are inserted
 * before or after a page.
 */
public class ThumbnailPanel extends DialogFragment implements RefreshListener {
    /**
     * Must be set through setPdfViewCtrl before the view is created, because onCreateView uses it
     * at once.
     */
    PDFViewCtrl pdfViewCtrl;
    Context context;
    Activity activity;
    ThumbnailAdapter adapter;
    boolean selectMode;
    boolean dirty;
    /**
     * The page that setItemSelectState put into an insert state, or null; it is cleared with the
     * selection.
     */
    PageItem pendingItem;
    TextView titleView;
    PopupMenu popupMenu;
    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    private View rootView;
    /**
     * The same object goes to pdfViewCtrl.a when the view is made and to pdfViewCtrl.b when it is
     * destroyed, so one instance serves both calls.
     */
    private final PDFViewCtrl.i_2 pageListener = new PageOperationCallback(this);

    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog without a title bar, in the light no-title theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity;
        rootView = inflater.inflate(R.layout.thumbnail_layout, container, false);
        titleView = rootView.findViewById(R.id.rd_thumbnail_title);
        rootView.findViewById(R.id.rd_thumbnail_back).setOnClickListener(new DismissClickListener(this));
        rootView.findViewById(R.id.rd_thumbnail_select).setOnClickListener(new EnterSelectListener(this));
        rootView.findViewById(R.id.rd_thumbnail_done).setOnClickListener(new ExitSelectListener(this));
        rootView.findViewById(R.id.rd_thumbnail_selectall).setOnClickListener(new ShowAllToggleListener(this));
        View more = rootView.findViewById(R.id.rd_thumbnail_more);
        more.setOnClickListener(new ShowMenuListener(this));
        // The menu anchors to the more button, which is visible only in select mode.
        popupMenu = new PopupMenu(context, more);
        popupMenu.inflate(R.menu.thumbnail_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.rd_thumbnail_menu_rotate)
                    rotateSelected();
                else if (item.getItemId() == R.id.rd_thumbnail_menu_delete)
                    deleteSelected();
                // Every item click is reported as handled, including ids that neither branch
                // matches.
                return true;
            }
        });

        // The adapter must exist before the recycler view and updateSelectionUi use it.
        adapter = new ThumbnailAdapter(this);
        adapter.refreshListener = this;
        recyclerView = rootView.findViewById(ResourceIds2.thumbnail_grid_view);
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The drag helper works on the adapter and tells DragEndHandler, which holds this panel,
        // when a drag ends; the same touch helper also goes to PageGestureHandler.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ThumbnailDragHelper(adapter).setDragEndListener(new DragEndHandler(this)));
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new PageGestureHandler(this, recyclerView, touchHelper));
        recyclerView.addOnScrollListener(new VisiblePagesScrollListener(this));
        pdfViewCtrl.a(pageListener);
        // Starts out of select mode with the select-all toggle off, and needs titleView, rootView
        // and the adapter set above.
        updateSelectionUi(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists only from this point, so the back-key listener is attached here and
        // not in onCreateView.
        getDialog().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void onDestroyView() {
        // Hands over the listener before the view goes, pairing the call in onCreateView.
        pdfViewCtrl.b(pageListener);
        super.onDestroyView();
    }

    public PopupMenu getPopup() {
        return popupMenu;
    }

    void hideMenu() {
        popupMenu.dismiss();
    }

    /**
     * Out of select mode nothing stays selected.
     */
    void setSelectMode(boolean select) {
        selectMode = select;
        if (!select)
            clearSelection();
        // The select-all toggle keeps the adapter's show-all state across the mode change.
        updateSelectionUi(adapter.isShowAll());
    }

    void clearSelection() {
        // Both the adapter's selection and each item's insert state are reset, so no cell keeps a
        // highlight.
        for (PageItem item : adapter.items) {
            adapter.setSelected(item, false);
            item.selectState = 0;
        }
        pendingItem = null;
        // Also drops any picked insert place, so refresh will not open the import list.
        adapter.hasSelectPage = false;
    }

    /**
     * The title counts the selected pages in select mode; the bars follow the mode.
     */
    void updateSelectionUi(boolean showAll) {
        // For example, three selected pages show the title 3.
        titleView.setText(selectMode ? String.format("%d", adapter.getSelectedCount()) : context.getString(StringResources.rv_page_present_thumbnail));
        rootView.findViewById(R.id.rd_thumbnail_select).setVisibility(selectMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.rd_thumbnail_done).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.rd_thumbnail_selectall).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.rd_thumbnail_selectall).setSelected(showAll);
        rootView.findViewById(R.id.rd_thumbnail_more).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Rebinds every cell so that each redraws for the new mode.
        adapter.notifyDataSetChanged();
    }

    /**
     * A page tapped twice shows where pages may be inserted around it.
     */
    void setItemSelectState(int position, int state) {
        PageItem item = adapter.getItem(position);
        item.selectState = state;
        // Any state other than 0 makes this item pending; 0 clears pendingItem even when a
        // different item was pending.
        pendingItem = state != 0 ? item : null;
        adapter.notifyItemChanged(position);
    }

    /**
     * The size of a grid cell.
     */
    Point getViewSize() {
        float density = pdfViewCtrl.getResources().getDisplayMetrics().density;
        // The cell is 100 by 140 density-independent pixels; at density 2.0 that is 200 by 280
        // pixels, truncated by the int cast.
        return new Point((int) (100 * density), (int) (140 * density));
    }

    private void rotateSelected() {
        // Each selected page's rotation value moves one step and wraps round, so 3 becomes (3 + 1)
        // % 4 = 0.
        for (PageItem item : adapter.getSelectedItems())
            item.deletePage((item.getRotation() + 1) % 4);
    }

    private void deleteSelected() {
        List<Integer> pages = new ArrayList<>();
        for (PageItem item : adapter.getSelectedItems())
            pages.add(item.getPageIndex());
        // Page indexes go to removePages in ascending order, so selected pages 5, 2 and 7 are
        // passed as {2, 5, 7}.
        Collections.sort(pages);
        int[] indexes = new int[pages.size()];
        for (int i = 0; i < indexes.length; i++)
            indexes[i] = pages.get(i);
        pdfViewCtrl.removePages(indexes);
    }

    /**
     * An insert place was picked: the PDF files beside the document are offered, and the one
     * chosen goes in there.
     */
    @Override
    public void refresh() {
        // Does nothing unless the adapter holds a picked insert place.
        if (!adapter.hasSelectPage)
            return;
        final int index = adapter.selectPage;
        // The flag is cleared before the dialog opens, so a second refresh does not offer the list
        // again.
        adapter.hasSelectPage = false;
        // getParentFile is null for a path with no parent, and then the list is empty, just as
        // when listFiles returns null.
        File folder = new File(pdfViewCtrl.getFilePath()).getParentFile();
        File[] found = folder == null ? null : folder.listFiles(new PdfFileFilter(this));
        final List<File> files = new ArrayList<>();
        for (File file : found == null ? new File[0] : found) {
            // Directories that match the filter are left out.
            if (file.isFile())
                files.add(file);
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = files.get(i).getName();
        new AlertDialog.Builder(activity)
                .setTitle(StringResources.rv_page_import)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes names and files alike because both were filled in the same
                        // order; index is the insert place saved at the start.
                        pdfViewCtrl.insertPages(index, files.get(which).getPath());
                    }
                })
                .show();
    }
}
