/*
 * Closes the clear-bookmarks dialog without deleting anything, reaching it through the panel click
 * listener that created it.
 */
package app.reader;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BookmarkPanelClickListener owner;

    CancelClickListener(BookmarkPanelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.clearDialog.dismiss();
    }
}
