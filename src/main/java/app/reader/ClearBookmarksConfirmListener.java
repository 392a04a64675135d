/*
 * Confirms clearing: deletes all reading bookmarks through the controller's adapter, disables the
 * clear button, hides the panel content, closes the dialog and marks the document as modified.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class ClearBookmarksConfirmListener implements View.OnClickListener {
    final BookmarkPanelClickListener owner;

    ClearBookmarksConfirmListener(BookmarkPanelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.bookmarkAdapter.deleteAll();
        owner.owner.setClearButtonEnabled(false);
        owner.owner.setContentVisible(false);
        owner.owner.clearDialog.dismiss();

        ((ExtensionsManager) owner.owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager()
                .setDocModified(true);
    }
}
