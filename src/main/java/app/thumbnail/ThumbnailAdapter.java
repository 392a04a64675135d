/*
 * The constructor builds one item per document page. Binding a holder shows the item's thumbnail
 * or, when it has none and its rendering flag is clear, queues a render task on the view control.
 * Selection is kept both in the selected list and on each item through setSelected, and
 * setPageChecked tells the panel whether all pages are now selected. A drag reorders the item list
 * live through onMove, and commitOrder then moves the page in the document and rebinds every row.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.drawable.ResourceIds2;

/**
 * The pages of the thumbnail grid: their items, which are selected, the order a drag makes, and
 * the render tasks of their thumbnails.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> implements ThumbnailDragHelper.MoveListener {
    /**
     * Kept in display order; after onMove, an item's position and its page index can differ.
     */
    final List<PageItem> items = new ArrayList<>();
    /**
     * Kept in selection order, with each item at most once.
     */
    private final List<PageItem> selected = new ArrayList<>();
    private final ThumbnailPanel panel;
    private final PDFViewCtrl viewCtrl;
    int selectPage = -1;
    boolean hasSelectPage;
    RefreshListener refreshListener;
    final HolderCache holderCache = new HolderCache();
    /**
     * First source and latest target of the current drag; -1 when no drag is pending.
     */
    private int dragFrom = -1, dragTo = -1;

    /**
     * The holder each item is bound to.
     */
    class HolderCache {
        private final Map<PageItem, ThumbnailViewHolder> holders = new HashMap<>();

        ThumbnailViewHolder find(PageItem item) {
            return holders.get(item);
        }
    }

    interface ThumbnailRenderCallback {
        void onResult(List<PageItem> pages);
    }

    /**
     * The pages a selection task picked.
     */
    static class ThumbnailSelectCallback extends l_2 {
        final List<PageItem> pages = new ArrayList<>();

        ThumbnailSelectCallback(ThumbnailAdapter adapter, ThumbnailRenderCallback listener) {
            super(new ResultForwarder(adapter, listener));
        }
    }

    ThumbnailAdapter(ThumbnailPanel panel) {
        this.panel = panel;
        this.viewCtrl = panel.pdfViewCtrl;
        Point size = panel.getViewSize();
        // Every item gets the panel's view size as of construction; a document with no pages
        // leaves the list empty.
        for (int i = 0; i < viewCtrl.getPageCount(); i++)
            items.add(new PageItem(i, size, viewCtrl));
    }

    public PageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<PageItem> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public void setSelected(PageItem item, boolean select) {
        // Removing first keeps a single entry however often an item is selected; deselecting an
        // unselected item changes nothing in the list.
        selected.remove(item);
        if (select)
            selected.add(item);
        item.setSelected(select);
    }

    public boolean isShowAll() {
        return !items.isEmpty() && selected.size() == items.size();
    }

    /**
     * Selects every page, or none.
     */
    public void setShowAll(boolean all) {
        for (PageItem item : items)
            setSelected(item, all);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * A thumbnail still valid is kept; one that is not is drawn again.
     */
    public void updateItem(PageItem item, boolean valid) {
        // Clearing the thumbnail makes the next bind queue a new render unless the item's
        // rendering flag is still set.
        if (!valid)
            item.setThumbnail(null);
        int position = items.indexOf(item);
        // An item no longer in the list gives -1 and triggers no refresh.
        if (position >= 0)
            notifyItemChanged(position);
    }

    @Override
    public void onMove(int moveFrom, int moveTo) {
        // Only the first move of a drag sets the source, and later moves update the target.
        // Dragging from 2 to 3 and then from 3 to 4 records 2 and 4.
        if (dragFrom == -1)
            dragFrom = moveFrom;
        dragTo = moveTo;
        // Removing then inserting turns A,B,C,D,E with a move from 2 to 3 into A,B,D,C,E.
        items.add(moveTo, items.remove(moveFrom));
        notifyItemMoved(moveFrom, moveTo);
    }

    /**
     * The page dragged moves in the document where the drag left it; the pages show their new
     * numbers.
     */
    public void commitOrder() {
        // A drag that ends where it began, such as 2 to 3 and back to 2, changes nothing in the
        // document.
        if (dragFrom != -1 && dragFrom != dragTo)
            viewCtrl.movePage(dragFrom, dragTo);
        dragFrom = dragTo = -1;
        // Labels are position plus one, so every row is rebound to show its new number.
        notifyDataSetChanged();
    }

    /**
     * The menu's page actions need a selected page.
     */
    public void prepareMenu() {
        panel.popupMenu.getMenu().findItem(R.id.rd_thumbnail_menu_rotate).setEnabled(!selected.isEmpty());
        panel.popupMenu.getMenu().findItem(R.id.rd_thumbnail_menu_delete).setEnabled(!selected.isEmpty());
    }

    /**
     * The page's edge over its thumbnail.
     */
    public void drawPage(Canvas canvas, int position) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(items.get(position).getBounds(), paint);
    }

    public void onPageRendered(BitmapRenderTask task) {
        // Clearing the flag lets a later bind queue another render for this item.
        task.item.setRendering(false);
    }

    public void resetPage(int position) {
        hasSelectPage = false;
        panel.pendingItem = null;
        notifyItemChanged(position);
    }

    public void setPageChecked(int position, boolean checked) {
        setSelected(items.get(position), checked);
        panel.updateSelectionUi(isShowAll());
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        final ThumbnailAdapter adapter = ThumbnailAdapter.this;
        private final ImageView imageView;
        private final TextView pageText;
        private final ImageView checkView;
        private Bitmap bitmap;

        ThumbnailViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.rd_thumbnail_item_image);
            pageText = view.findViewById(R.id.rd_thumbnail_item_page);
            checkView = view.findViewById(ResourceIds2.thumbnail_select_view);
        }

        /**
         * The bitmap the thumbnail is drawn into, as big as a grid cell.
         */
        Bitmap getBitmap() {
            // The bitmap is made once per holder at the panel's size at that moment and erased to
            // transparent on each call, so an earlier page's pixels never show through.
            if (bitmap == null) {
                Point size = panel.getViewSize();
                bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            return bitmap;
        }

        void applyChanges() {
            imageView.setImageBitmap(bitmap);
        }

        void setChecked(boolean checked) {
            checkView.setSelected(checked);
        }

        void setCheckedAt(int position, boolean checked) {
            setPageChecked(position, checked);
            setChecked(checked);
        }

        /**
         * A page being dragged shows lighter.
         */
        void setDragState(int position, boolean dragging) {
            itemView.setAlpha(dragging ? 0.6f : 1f);
        }

        void bind(PageItem item, int position) {
            // A recycled holder first drops the entry for its previous item, so the cache maps
            // each holder to at most one item.
            holderCache.holders.values().remove(this);
            holderCache.holders.put(item, this);
            // The label follows the position, not the page index, so reordered rows are numbered
            // by their slot.
            pageText.setText(String.valueOf(position + 1));
            checkView.setVisibility(panel.selectMode ? View.VISIBLE : View.GONE);
            setChecked(item.isSelected());
            // The click listener is picked from the item's selection state at bind time.
            checkView.setOnClickListener(item.isSelected() ? new ToggleOffClickListener(this, position) : new ToggleOnClickListener(this, position));
            // Any nonzero selectState shows both edit layouts; state 2 also dims the row as
            // dragged.
            int insert = item.selectState != 0 ? View.VISIBLE : View.GONE;
            itemView.findViewById(ResourceIds2.thumbnail_edit_left_layout).setVisibility(insert);
            itemView.findViewById(ResourceIds2.thumbnail_edit_right_layout).setVisibility(insert);
            itemView.findViewById(ResourceIds2.thumbnail_insert_left).setOnClickListener(new SelectPageClickListener(this, position));
            itemView.findViewById(ResourceIds2.thumbnail_insert_right).setOnClickListener(new SelectNextPageClickListener(this, position));
            itemView.findViewById(ResourceIds2.thumbnail_delete_self).setOnClickListener(new ResetPageClickListener(this, item, position));
            setDragState(position, item.selectState == 2);
            if (item.getThumbnail() != null) {
                imageView.setImageBitmap(item.getThumbnail());
            } else {
                imageView.setImageBitmap(null);
                // The rendering flag stops a second task for the same item while it is set.
                if (!item.isRendering()) {
                    item.setRendering(true);
                    viewCtrl.a(new BitmapRenderTask(item, new BitmapRenderHandler(this, position)));
                }
            }
        }
    }
}
