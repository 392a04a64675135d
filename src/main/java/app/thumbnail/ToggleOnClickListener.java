/*
 * Click handler that checks the page at the stored position through the adapter's setPageChecked;
 * the position is fixed at creation.
 */
package app.thumbnail;

import android.view.View;

class ToggleOnClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final int position;

    ToggleOnClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.holder.adapter.setPageChecked(this.position, true);
    }
}
