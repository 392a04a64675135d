/*
 * On every scroll, rebinds each visible thumbnail holder to its item, so cells refresh as they
 * come into view.
 */
package app.thumbnail;

import androidx.recyclerview.widget.RecyclerView;

class VisiblePagesScrollListener extends RecyclerView.OnScrollListener {
    final ThumbnailPanel owner;

    VisiblePagesScrollListener(ThumbnailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        for(int i = this.owner.layoutManager.findFirstVisibleItemPosition(); i <= this.owner.layoutManager.findLastVisibleItemPosition(); ++i) {
            ThumbnailAdapter.ThumbnailViewHolder holder = (ThumbnailAdapter.ThumbnailViewHolder)this.owner.recyclerView.findViewHolderForAdapterPosition(i);
            // findFirstVisibleItemPosition returns -1 when nothing is visible, and holders not yet
            // laid out are null; both cases are skipped.
            if (i < 0 || holder == null) continue;
            holder.bind(this.owner.adapter.getItem(i), i);
        }
    }
}
