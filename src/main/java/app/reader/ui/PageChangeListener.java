/*
 * Reloads the pages around the current one and refreshes the owner's page when either of two
 * callbacks fires. Every other callback is empty.
 */
package app.reader.ui;

import com.zaltero.sdk.PDFViewCtrl;

class PageChangeListener implements PDFViewCtrl.i_2 {

    final PanZoomModule owner;

    PageChangeListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void a(int pageIndex) {
    }

    @Override
    public void b(int pageIndex) {
    }

    @Override
    public void a(int pageIndex, int[] textRange) {
    }

    @Override
    public void a(int[] pageRange) {
    }

    @Override
    public void a(int pageIndex, int totalPages) {
        // Loads the previous page and then the next one, and passes the second argument, not the
        // first, to refreshPage.
        owner.loadPreviousPage();
        owner.loadNextPage();

        PanZoomModule.refreshPage(owner, totalPages);
    }

    @Override
    public void a() {
        // Here the next page loads before the previous one, and the refresh uses the control's
        // current page instead of an argument.
        owner.loadNextPage();
        owner.loadPreviousPage();
        PanZoomModule.refreshPage(owner, owner.pdfViewCtrl.getCurrentPage());
    }

    @Override
    public void a(int[] pageRange, int totalCounts) {
    }

    @Override
    public void a(boolean success, int pageIndex, int totalPages) {
    }

    @Override
    public void a(boolean success, int pageIndex, int[] pageIndices) {
    }

    @Override
    public void a(boolean success, int[] pageIndices) {
    }

    @Override
    public void a(boolean success, int[] pageIndices, int totalPages) {
    }

    @Override
    public void b(int pageIndex, int totalPages) {
    }

}
