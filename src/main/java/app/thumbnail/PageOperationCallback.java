/*
 * Reacts to page operation results by keeping the adapter's item list in step with the document.
 * On success each handler marks the panel dirty and the document modified. It then removes,
 * inserts or refreshes items and renumbers them to match their list positions. On failure, three
 * of the handlers post an error toast built from a string resource. Both the UI refresh and the
 * toast are posted through runOnUiThread.
 */
package app.thumbnail;

import com.zaltero.uiextensions.utils.ResUtil;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;

class PageOperationCallback extends
        com.zaltero.uiextensions.utils.PageEventAdapter {
    final ThumbnailPanel panel;

    PageOperationCallback(ThumbnailPanel panel) {
        this.panel = panel;
    }

    /**
     * The refresh is posted via runOnUiThread so it runs on the activity's UI thread.
     */
    private void notifyDataChanged() {
        this.panel.activity.runOnUiThread(new ReloadRunnable(this));
    }

    /**
     * Removes the items at the given indexes. The indexes must be ascending, because each removal
     * shifts later items down one place, hence pageIndexes[i] - i. Example: {2, 5} removes
     * position 2, then position 4, which held the original page 5.
     */
    @Override
    public void a(boolean success, int[] pageIndexes) {
        if (!success) {
            showError(ResUtil.getString(this.panel.context.getApplicationContext(), StringResources.rv_page_remove_error));
        } else {
            this.panel.pendingItem = null;
            this.panel.dirty = true;
            ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);

            for(int i = 0; i < pageIndexes.length; ++i) {
                PageItem item = this.panel.adapter.items.get(pageIndexes[i] - i);
                this.panel.adapter.updateItem(item, false);
                this.panel.adapter.setSelected(item, false);
                this.panel.adapter.items.remove(item);
            }

            int listSize = this.panel.adapter.items.size();

            // The remaining items are renumbered to their new positions, so page indexes stay
            // 0..size-1 in order.
            for(int i = 0; i < listSize; ++i) {
                this.panel.adapter.items.get(i).setPageIndex(i);
            }

            this.notifyDataChanged();
        }
    }

    /**
     * Handles a move. The list order is left as it is, and only the page indexes are rewritten to
     * match positions. On failure nothing happens: there is no toast and no UI refresh.
     */
    @Override
    public void a(boolean ret, int old_index, int new_index) {
        if (ret) {
            int size = this.panel.adapter.items.size();

            for(int i = 0; i < size; ++i) {
                this.panel.adapter.items.get(i).setPageIndex(i);
            }

            this.panel.dirty = true;
            ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
        }

    }

    /**
     * For each given index, the item at that position is passed to updateItem; the list itself is
     * not changed.
     */
    @Override
    public void a(boolean success, int[] pageIndexes, int rotation) {
        if (!success) {
            showError(ResUtil.getString(this.panel.context.getApplicationContext(), StringResources.rv_page_rotate_error));
        } else {
            this.panel.dirty = true;
            ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);

            for(int i = 0; i < pageIndexes.length; ++i) {
                PageItem item = this.panel.adapter.items.get(pageIndexes[i]);
                this.panel.adapter.updateItem(item, false);
            }

            this.notifyDataChanged();
        }
    }

    /**
     * Inserts new items at pageIndex, counting pages from the (start, end) pairs in ranges.
     */
    @Override
    public void a(boolean success, int pageIndex, int[] ranges) {
        if (!success) {
            showError(ResUtil.getString(this.panel.context.getApplicationContext(), StringResources.rv_page_import_error));
        } else {
            this.panel.dirty = true;
            ((ExtensionsManager) this.panel.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
            // curIndex advances after each insert, so the new items keep their order and the items
            // already after pageIndex shift back. Example: pageIndex 4 with {0, 3} inserts at 4, 5
            // and 6.
            int curIndex = pageIndex;
            // True only for a single pair whose end exceeds 1. Then one item is added per page in
            // [start, end). Otherwise each pair adds one item per page in [start, end), and at
            // least one. Example: {0, 3} adds 3 items, {0, 1} adds 1.
            boolean evenCount = (ranges.length == 2 && ranges[ranges.length - 1] > 1);

            if(evenCount) {
                for(int i = 0; i < ranges.length / 2; ++i) {
                    int offset = i * 2;

                    for(int j = ranges[offset]; j < ranges[offset + 1]; ++j) {
                        PageItem newItem = new PageItem(curIndex, this.panel.getViewSize(), this.panel.pdfViewCtrl);
                        this.panel.adapter.items.add(curIndex, newItem);
                        ++curIndex;
                    }
                }
            } else {
                for(int i = 0; i < ranges.length / 2; ++i) {
                    int pages = Math.max(1, ranges[i * 2 + 1] - ranges[i * 2]);

                    for(int j = 0; j < pages; ++j) {
                        PageItem newItem = new PageItem(curIndex, this.panel.getViewSize(), this.panel.pdfViewCtrl);
                        this.panel.adapter.items.add(curIndex, newItem);
                        ++curIndex;
                    }
                }
            }

            int listSize = this.panel.adapter.items.size();

            // Renumbering also covers the shifted items after the insert point.
            for(int i = 0; i < listSize; ++i) {
                this.panel.adapter.items.get(i).setPageIndex(i);
            }

            this.notifyDataChanged();
        }
    }

    private void showError(String message) {
        this.panel.activity.runOnUiThread(new ErrorToastRunnable(this, message));
    }
}
