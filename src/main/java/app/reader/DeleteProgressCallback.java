/*
 * Once deletion finishes, dismisses the progress dialog and then tells the adapter its data
 * changed, so the bookmark rows redraw.
 */
package app.reader;

import android.app.ProgressDialog;

class DeleteProgressCallback implements BookmarkPanel.DeleteCallback {
    final BookmarkPanel.BookmarkAdapter adapter;
    final ProgressDialog progressDialog;

    DeleteProgressCallback(BookmarkPanel.BookmarkAdapter adapter, ProgressDialog progressDialog) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDeleted() {
        progressDialog.dismiss();
        adapter.notifyDataSetChanged();
    }
}
