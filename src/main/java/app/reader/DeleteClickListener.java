/*
 * Each row's delete control keeps the row position it was built with and passes it to the adapter
 * listener's onDelete.
 */
package app.reader;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final BookmarkPanel.BookmarkAdapter adapter;
    final int position;

    DeleteClickListener(BookmarkPanel.BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDelete(position);
    }
}
