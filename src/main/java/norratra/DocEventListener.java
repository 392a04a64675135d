/*
 * Reacts to document events for the popover. a with an error code hides the menu and the bottom
 * bar, b with a document releases the list panel and hides the bottom bar, and b with a page index
 * reloads the popover only for index 0. The other callbacks do nothing.
 */
package norratra;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocEventListener implements PDFViewCtrl.d_2 {
    final PopoverWindow popover;

    DocEventListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(PDFDoc doc, int errCode) {
    	this.popover.menuView.setVisibility(8);
    	this.popover.bottomView.setVisibility(8);
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void b(PDFDoc doc) {
    	this.popover.listPanel.release();
    	this.popover.bottomView.setVisibility(8);
    }

    @Override
    public void c(PDFDoc doc, int errCode) {
    }

    @Override
    public void b(PDFDoc doc, int pageIndex) {
        if (pageIndex == 0) {
            this.popover.reload();
        }
    }
}
