/*
 * Sets every item in markItems checked or unchecked according to whether pageIndex, fixed at
 * construction, is bookmarked.
 */
package app.reader;

import app.res.drawable.controls.bar.ToolItem;

class RefreshRunnable implements Runnable {

    RefreshRunnable(BookmarkPanelController owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    final BookmarkPanelController owner;
    final int pageIndex;

    public void run() {
        for (ToolItem item : owner.markItems) {
            item.setChecked(owner.isPageMarked(pageIndex));
        }
    }
}
