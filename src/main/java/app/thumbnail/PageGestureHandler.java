/*
 * Turns taps, double taps and long presses on thumbnails into panel actions, split by the panel's
 * select mode. Outside select mode, a tap passes the page index to the view control and closes the
 * panel, and a long press enters select mode. Inside select mode, taps toggle or mark items and a
 * long press starts a drag through the ItemTouchHelper. Every long press also vibrates for 70 ms.
 */
package app.thumbnail;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.ExtensionsManager;
import app.reader.GotoPageModule;

class PageGestureHandler extends GestureHelper {
    final ThumbnailPanel panel;
    final ItemTouchHelper touchHelper;

    PageGestureHandler(ThumbnailPanel panel, RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        super(recyclerView);
        this.panel = panel;
        this.touchHelper = touchHelper;
    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder vh) {
        ThumbnailAdapter.ThumbnailViewHolder holder = (ThumbnailAdapter.ThumbnailViewHolder)vh;
        int position = vh.getAdapterPosition();
        PageItem item = this.panel.adapter.getItem(position);
        if (this.panel.selectMode) {
            // The panel's pendingItem cannot be toggled; a tap on it only hides the menu. Items
            // match by page index, as PageItem.equals defines.
            if (!item.equals(this.panel.pendingItem)) {
                // The new state is the inverse of the current one, so an unselected item becomes
                // selected.
                boolean looseSelection = !item.isSelected();
                this.panel.adapter.setSelected(item, looseSelection);
                this.panel.updateSelectionUi(this.panel.adapter.isShowAll());
                holder.setChecked(looseSelection);
                // The title shows the selected count as a plain number.
                this.panel.titleView.setText(String.format("%d", this.panel.adapter.getSelectedCount()));
            }

            this.panel.hideMenu();
        } else {
            this.panel.clearSelection();
            this.panel.pdfViewCtrl.g(item.getPageIndex());
            GotoPageModule module = (GotoPageModule) ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getModuleByName("Page Navigation Module");
            if (module != null) {
                module.refreshPageInfo();
            }

            if (this.panel.getPopup() != null) {
                this.panel.getPopup().dismiss();
            }

            this.panel.dismiss();
        }

        return true;
    }

    @Override
    public boolean onItemDoubleTap(RecyclerView.ViewHolder vh) {
        // Returning false outside select mode leaves the double tap unhandled.
        if (!this.panel.selectMode) return false;

        this.panel.hideMenu();
        ThumbnailAdapter.ThumbnailViewHolder holder = (ThumbnailAdapter.ThumbnailViewHolder)vh;
        int position = vh.getAdapterPosition();
        // A double tap marks the item with select state 2 and puts its holder into drag state; a
        // single tap uses state 1.
        this.panel.setItemSelectState(position, 2);
        holder.setDragState(position, true);
        return true;
    }

    @Override
    public boolean onItemSingleTap(RecyclerView.ViewHolder vh) {
        if (!this.panel.selectMode) return false;

        this.panel.hideMenu();
        ThumbnailAdapter.ThumbnailViewHolder holder = (ThumbnailAdapter.ThumbnailViewHolder)vh;
        this.panel.setItemSelectState(vh.getAdapterPosition(), 1);
        holder.setCheckedAt(vh.getAdapterPosition(), true);
        return true;
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder vh) {
        // Outside select mode, a long press only enters select mode; a drag starts on a later long
        // press.
        if (!this.panel.selectMode) {
            this.panel.setSelectMode(true);
        } else {
            this.panel.hideMenu();
            this.touchHelper.startDrag(vh);
        }

        ((Vibrator)this.panel.getActivity().getSystemService("vibrator")).vibrate(70L);
    }
}
