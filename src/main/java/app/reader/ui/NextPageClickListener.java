/*
 * Advances the owner's view one step on click, then asks the extensions manager to update its UI.
 * In layout modes 3 and 4 it steps two pages, except from page 0 in mode 4, where it steps one.
 * The value of m() chooses between scrolling through the owner and calling g() with the target
 * index.
 */
package app.reader.ui;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class NextPageClickListener implements View.OnClickListener {
    final PanZoomModule owner;

    NextPageClickListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onClick(View arg0) {
        if (owner.pdfViewCtrl.getPageLayoutMode() == 3 || owner.pdfViewCtrl.getPageLayoutMode() == 4) {
            // In mode 4, page 0 stands alone, so from page 0 the next index is 1; for example,
            // with 2 pages it moves to page 1.
            if (owner.pdfViewCtrl.getPageLayoutMode() == 4 && owner.pdfViewCtrl.getCurrentPage() == 0 && owner.pdfViewCtrl.getPageCount() >= 2) {
                int nextPage = owner.pdfViewCtrl.getCurrentPage() + 1;
                if (owner.pdfViewCtrl.m()) {
                    PanZoomModule.scrollToPage(owner, nextPage);
                } else {
                    owner.pdfViewCtrl.g(nextPage);
                }
            } else if (owner.pdfViewCtrl.getCurrentPage() + 2 < owner.pdfViewCtrl.getPageCount()) {
                int nextPage2 = owner.pdfViewCtrl.getCurrentPage() + 2;
                if (owner.pdfViewCtrl.m()) {
                    PanZoomModule.scrollToPage(owner, nextPage2);
                } else {
                    owner.pdfViewCtrl.g(nextPage2);
                }
            }
        } else if (owner.pdfViewCtrl.getCurrentPage() + 1 < owner.pdfViewCtrl.getPageCount()) {
            owner.pdfViewCtrl.e();
        }
        ((ExtensionsManager) owner.extensionsManager).updateUI();
    }
}
