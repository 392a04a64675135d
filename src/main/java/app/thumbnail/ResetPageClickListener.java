/*
 * Click handler that returns the item's selectState to 0, its initial value, before asking the
 * adapter to reset the page at the stored position.
 */
package app.thumbnail;

import android.view.View;

class ResetPageClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final PageItem item;
    final int position;

    ResetPageClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, PageItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        item.selectState = 0;
        holder.adapter.resetPage(this.position);
    }
}
