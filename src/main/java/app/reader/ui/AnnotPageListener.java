/*
 * Keeps the owner's floating page view in step with annotation edits. After an annotation is
 * added, modified or deleted, the owner's refreshPage runs for that page, but only while the
 * holder has a page view and the page is the one it shows. The callbacks before a deletion and on
 * an annotation change do nothing.
 */
package app.reader.ui;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.AnnotEventListener;

class AnnotPageListener implements AnnotEventListener {
    final PanZoomModule owner;

    AnnotPageListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
        try {
            PageView pageView = (PageView) owner.pageHolder.get();
            // Both conditions must hold, so an edit on another page, or one made while no view is
            // held, refreshes nothing. A PDFException thrown in the block is only printed.
            if (pageView != null && page.g() == pageView.getCurPageIndex()) {
                PanZoomModule.refreshPage(owner, page.g());
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotModified(PDFPage page, Annot annot) {
        try {
            PageView pageView = (PageView) owner.pageHolder.get();
            if (pageView != null && page.g() == pageView.getCurPageIndex()) {
                PanZoomModule.refreshPage(owner, page.g());
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotDeleted(PDFPage page, Annot annot) {
        try {
            PageView pageView = (PageView) owner.pageHolder.get();
            if (pageView != null && page.g() == pageView.getCurPageIndex()) {
                PanZoomModule.refreshPage(owner, page.g());
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotWillDelete(PDFPage page, Annot annot) {
    }

    @Override
    public void onAnnotChanged(Annot annot, Annot annot2) {
    }
}
