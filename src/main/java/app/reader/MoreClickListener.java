/*
 * Each row's more control keeps the row position it was built with and passes it to the adapter
 * listener's onMoreClick.
 */
package app.reader;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final BookmarkPanel.BookmarkAdapter adapter;
    final int position;

    MoreClickListener(BookmarkPanel.BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onMoreClick(position);
    }
}
