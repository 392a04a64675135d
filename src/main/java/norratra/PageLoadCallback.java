/*
 * Handles the result of loading one page's review items and chains loading of the next page. A
 * failure sets mode 5, and a result arriving while inProgress is set reports a stop and sets mode
 * 3; both end the chain. Otherwise the items are merged into the adapter, special ones also into
 * markedItems without duplicates.
 */
package norratra;

import java.util.ArrayList;

class PageLoadCallback implements AnnotListPanel.LoadCallback {
    final AnnotListPanel controller;
    final int pageIndex;

    PageLoadCallback(AnnotListPanel controller, int pageIndex) {
        this.controller = controller;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onLoaded(boolean success, ArrayList<ReviewItem> items) {
        int pageCount = controller.pdfView.getPageCount();
        if (!success) {
            controller.mode = 5;
            controller.host.setProgress(pageIndex + 1, pageCount);
            return;
        }
        if (controller.inProgress) {
            controller.host.onLoadStopped(pageIndex);
            controller.mode = 3;
            return;
        }
        controller.host.setProgress(pageIndex + 1, pageCount);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ReviewItem item = items.get(i);
            if (item.isSpecial() && controller.markedItems.contains(item) == false) {
                controller.markedItems.add(item);
            }
            controller.adapter.addItem(item);
        }
        controller.adapter.sortItems();
        controller.adapter.notifyDataSetChanged();
        // The pre-decrement turns pageCount into the last index: with 3 pages, index 1 requests
        // page 2 unless mode is 2, while index 2 sets mode 4.
        if (pageIndex < --pageCount) {
            if (controller.mode != 2) {
                controller.loadPage(pageIndex + 1);
            }
        } else {
            controller.mode = 4;
            controller.host.setProgress(0, 0);
        }
    }
}
