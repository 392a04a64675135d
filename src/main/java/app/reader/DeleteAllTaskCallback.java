package app.reader;

import com.zaltero.sdk.l_2;

/**
 * When every bookmark is gone, the rows' expanded flags go too, and the caller is told.
 */
class DeleteAllTaskCallback implements l_2.a_2 {
    final BookmarkPanel.BookmarkAdapter adapter;
    final BookmarkPanel.DeleteCallback callback;

    DeleteAllTaskCallback(BookmarkPanel.BookmarkAdapter adapter, BookmarkPanel.DeleteCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void a(l_2 task) {
        adapter.expanded.clear();
        if (callback != null)
            callback.onDeleted();
    }
}
