/*
 * Moves the owner's view back one step on click, then updates the extensions manager's UI. It
 * steps two pages in layout modes 3 and 4 and one page otherwise. From page 1 in mode 4 it returns
 * to page 0.
 */
package app.reader.ui;

import android.graphics.Rect;
import android.view.View;

import app.res.drawable.ExtensionsManager;

class PrevPageClickListener implements View.OnClickListener {
    final PanZoomModule owner;

    PrevPageClickListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onClick(View arg0) {
        if (owner.pdfViewCtrl.getPageLayoutMode() == 3 || owner.pdfViewCtrl.getPageLayoutMode() == 4) {
            if (owner.pdfViewCtrl.getPageLayoutMode() == 4 && owner.pdfViewCtrl.getCurrentPage() == 1) {
                if (owner.pdfViewCtrl.m()) {
                    Rect rect = owner.pdfViewCtrl.e(0);
                    // The offset is half the spare height: a content height of 1000 and a page
                    // rect height of 600 give (1000 - 600) / 2 = 200, which is passed as -200.
                    float offset = (owner.contentView.getHeight() - rect.height()) / 2.0f;
                    owner.pdfViewCtrl.b(0, 0.0f, -offset);
                } else {
                    owner.pdfViewCtrl.g(0);
                }
            } else if (owner.pdfViewCtrl.getCurrentPage() - 2 >= 0) {
                int index = owner.pdfViewCtrl.getCurrentPage() - 2;
                if (owner.pdfViewCtrl.m()) {
                    PanZoomModule.scrollToPage(owner, index);
                } else {
                    owner.pdfViewCtrl.g(index);
                }
            }
        } else if (owner.pdfViewCtrl.getCurrentPage() - 1 >= 0) {
            owner.pdfViewCtrl.g();
        }
        ((ExtensionsManager) owner.extensionsManager).updateUI();
    }
}
