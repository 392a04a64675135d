/*
 * Click handler that unchecks the page at the stored position through the adapter's
 * setPageChecked; the position is fixed when the listener is created.
 */
package app.thumbnail;

import android.view.View;

class ToggleOffClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final int position;

    ToggleOffClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.holder.adapter.setPageChecked(this.position, false);
    }
}
