/*
 * Click handler that sets the adapter's selectPage to this holder's position, flags that a
 * selection exists and calls the refresh listener.
 */
package app.thumbnail;

import android.view.View;

class SelectPageClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final int position;

    SelectPageClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.selectPage = position;
        holder.adapter.hasSelectPage = true;
        holder.adapter.refreshListener.refresh();
    }
}
