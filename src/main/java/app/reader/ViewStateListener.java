/*
 * Keeps the bookmark panel in step with page moves, removals and insertions, and re-syncs the mark
 * items with the current page after each.
 */
package app.reader;

import com.zaltero.uiextensions.utils.PageEventAdapter;

class ViewStateListener extends PageEventAdapter {
    final BookmarkPanelController owner;

    ViewStateListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void a(int oldPageIndex, int curPageIndex) {
        // Ignored until bookmarkSupport exists; a negative page index is clamped to 0.
        if (owner.bookmarkSupport == null) return;
        int index = curPageIndex;
        if (curPageIndex < 0) {
            index = 0;
        }
        owner.refreshMarkItems(index);
    }

    @Override
    public void a(boolean success, int index, int dstIndex) {
        owner.bookmarkSupport.getAdapter().moveBookmark(success, index, dstIndex);
        owner.refreshMarkItems(owner.viewCtrl.getCurrentPage());
    }

    @Override
    public void a(boolean success, int[] indexes) {
        // Each index is shifted down by the count already removed, which needs ascending input.
        // For example, {3,5} removes at 3, then at 4, where the old 5 now sits.
        for (int i = 0; i < indexes.length; i++) {
            owner.bookmarkSupport.getAdapter().removeBookmarkAt(success, indexes[i] - i);
        }
        owner.refreshMarkItems(owner.viewCtrl.getCurrentPage());
    }

    @Override
    public void a(boolean success, int index, int[] ranges) {
        owner.bookmarkSupport.getAdapter().onPagesInserted(success, index, ranges);
        owner.refreshMarkItems(owner.viewCtrl.getCurrentPage());
    }
}
