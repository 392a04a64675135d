/*
 * When a pinch zoom ends, copies the control's zoom into the owner and its seek bar. Then, while
 * m() holds, it loads neighbouring pages in layout modes 3 and 4. The begin and scale callbacks
 * return false.
 */
package app.reader.ui;

import android.view.ScaleGestureDetector;

import com.zaltero.sdk.PDFViewCtrl;

class ZoomGestureListener implements PDFViewCtrl.k_2 {
    final PanZoomModule owner;

    ZoomGestureListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        owner.zoomLevel = owner.pdfViewCtrl.getZoom();
        // This is the rounded inverse of ZoomSeekListener's progress + 1: a zoom of 2.6 gives
        // (int)(1.6 + 0.5) = 2.
        owner.zoomSeekBar.setProgress((int) ((owner.zoomLevel - 1.0f) + 0.5f));
        if (owner.pdfViewCtrl.m()) {
            if (owner.pdfViewCtrl.getPageLayoutMode() == 3) {
                if (owner.pdfViewCtrl.getCurrentPage() == 2) {
                    owner.loadPreviousPage();
                }
                // Loads the next page only near the end: with 6 pages, page 2 passes because 4 < 6
                // and 6 >= 6.
                if (owner.pdfViewCtrl.getPageCount() > 2
                        && owner.pdfViewCtrl.getCurrentPage() + 2 < owner.pdfViewCtrl.getPageCount()
                        && owner.pdfViewCtrl.getCurrentPage() + 4 >= owner.pdfViewCtrl.getPageCount()) {
                    owner.loadNextPage();
                }
            } else if (owner.pdfViewCtrl.getPageLayoutMode() == 4) {
                if (owner.pdfViewCtrl.getCurrentPage() == 1) {
                    if (owner.pdfViewCtrl.getCurrentPage() == 1) {
                        owner.loadPreviousPage();
                    }
                    // This branch is reached only on page 1, so the check passes only with 4 or 5
                    // pages: with 5, 1 + 4 >= 5 and 1 + 2 < 5 both hold.
                    if (owner.pdfViewCtrl.getPageCount() >= 2
                            && owner.pdfViewCtrl.getCurrentPage() + 4 >= owner.pdfViewCtrl.getPageCount()
                            && (owner.pdfViewCtrl.getCurrentPage() == 0 || owner.pdfViewCtrl.getCurrentPage() + 2 < owner.pdfViewCtrl.getPageCount())) {
                        owner.loadNextPage();
                    }
                }
            }
        }
    }
}
