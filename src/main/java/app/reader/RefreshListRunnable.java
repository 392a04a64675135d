package app.reader;

/**
 * Posted each time the delete-all task hands a bookmark over. The task's list is emptied only at
 * its end, so the rows are refreshed then (DeleteProgressCallback) and there is nothing to redraw
 * before.
 */
class RefreshListRunnable implements Runnable {
    final BookmarkPanel.BookmarkAdapter.DeleteAllTask task;

    RefreshListRunnable(BookmarkPanel.BookmarkAdapter.DeleteAllTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
