/*
 * Toggles the bookmark on the current page: removes it if marked, adds it otherwise, then updates
 * the mark item, flags the document as modified and refreshes the UI.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class PageBookmarkClick implements View.OnClickListener {
    final BookmarkPanelController owner;

    PageBookmarkClick(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // isMarked holds the state after the toggle.
        owner.isMarked = !owner.isPageMarked(owner.viewCtrl.getCurrentPage());
        if (!owner.isMarked) {
            owner.removeMark(owner.viewCtrl.getCurrentPage());
        } else {
            owner.addMark(owner.viewCtrl.getCurrentPage());
        }
        owner.updateMarkItem(owner.isMarked);
        ((ExtensionsManager) owner.uiExtensionsManager).getDocumentManager().setDocModified(true);
        ((ExtensionsManager) owner.uiExtensionsManager).updateUI();
    }
}
