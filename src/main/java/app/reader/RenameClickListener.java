/*
 * Clicking a bookmark row's rename control hands that row's position, fixed when this listener was
 * made, to the adapter's listener's onRename.
 */
package app.reader;

import android.view.View;

class RenameClickListener implements View.OnClickListener {
    final BookmarkPanel.BookmarkAdapter adapter;
    final int position;

    RenameClickListener(BookmarkPanel.BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRename(position);
    }
}
