/*
 * Click handler that sets the adapter's selectPage to the position after this one (for example 4
 * for position 3), flags that a selection exists and triggers a refresh.
 */
package app.thumbnail;

import android.view.View;

class SelectNextPageClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final int position;

    SelectNextPageClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.selectPage = position + 1;
        holder.adapter.hasSelectPage = true;
        holder.adapter.refreshListener.refresh();
    }
}
