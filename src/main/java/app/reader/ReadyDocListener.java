/*
 * Document listener for the bookmark panel; of its callbacks only b(PDFDoc, int) does any work.
 */
package app.reader;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

import app.res.drawable.ExtensionsManager;

class ReadyDocListener implements PDFViewCtrl.d_2 {
    final BookmarkPanelController owner;

    ReadyDocListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(PDFDoc document) {
    }

    @Override
    public void b(PDFDoc document) {
    }

    @Override
    public void a(PDFDoc document, int page) {
    }

    @Override
    public void b(PDFDoc document, int page) {
        // Acts only when the int is 0. If viewCtrl.o() returns true, only the mark item is
        // disabled. Otherwise the mark item and the button both follow canEdit(). In both cases
        // the bookmark data is reloaded.
        if (page != 0) {
            return;
        }
        if (owner.viewCtrl.o()) {
            owner.markItem.setEnable(false);
        } else {
            boolean enabled = ((ExtensionsManager) owner.uiExtensionsManager).getDocumentManager().canEdit();
            owner.markItem.setEnable(enabled);
            owner.markButton.setEnabled(enabled);
        }
        owner.reloadData();
    }

    @Override
    public void c(PDFDoc document, int page) {
    }
}
