/*
 * Keeps GotoPageModule's page indicator, input hint, previous/next buttons and close layout in
 * step with the viewer. The two-index a formats the page text, pairing pages in layout modes 3 and
 * 4. It posts message 200 to the owner's handler only when the index actually changed. The
 * no-argument a refreshes only the buttons and close layout and always posts 200; the remaining
 * callbacks do nothing.
 */
package app.reader;

import android.os.Message;
import android.view.View;

import com.zaltero.uiextensions.utils.PageEventAdapter;

class PageIndicatorUpdater extends PageEventAdapter {
    final GotoPageModule owner;

    PageIndicatorUpdater(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void a(int oldPageIndex, int curPageIndex) {
        // Without a viewer or open document nothing is updated, and no 200 message is sent.
        if (this.owner.viewCtrl != null && this.owner.viewCtrl.getDoc() != null) {
            this.owner.pageNumberLayout.setEnabled(true);
            // The default text is one-based: index 4 of 10 pages gives "5/10".
            String str = (curPageIndex + 1) + "/" + this.owner.viewCtrl.getPageCount();
            // two-page layouts show both page numbers
            if (((this.owner.viewCtrl.getPageLayoutMode() == 3 || this.owner.viewCtrl.getPageLayoutMode() == 4) && curPageIndex < this.owner.viewCtrl.getPageCount() - 1 && curPageIndex >= 0) || (this.owner.viewCtrl.getPageLayoutMode() == 3 && this.owner.viewCtrl.getPageCount() % 2 == 0)) {
                // The pair branch is also taken in mode 3 with an even page count, even on the
                // last page. In mode 4, index 0 stands alone as "1".
                if (this.owner.viewCtrl.getPageLayoutMode() == 4 && curPageIndex == 0) {
                    str = (curPageIndex + 1) + "/" + this.owner.viewCtrl.getPageCount();
                    this.owner.currentPageText.setText("" + (curPageIndex + 1));
                } else {
                    // A pair starts at its lower page. In mode 3, an odd index steps back, so
                    // index 5 shows "5,6". In mode 4, an even nonzero index steps back, so index 4
                    // shows "4,5".
                    if ((curPageIndex != 0 && this.owner.viewCtrl.getPageLayoutMode() == 3 && curPageIndex % 2 != 0) || (this.owner.viewCtrl.getPageLayoutMode() == 4 && curPageIndex % 2 == 0)) {
                        curPageIndex--;
                    }
                    str = (curPageIndex + 1) + "," + (curPageIndex + 2) + "/" + this.owner.viewCtrl.getPageCount();
                    this.owner.currentPageText.setText((curPageIndex + 1) + "," + (curPageIndex + 2));
                }
            } else if (this.owner.viewCtrl.getPageLayoutMode() != 4 || curPageIndex != -1) {
                this.owner.currentPageText.setText("" + (curPageIndex + 1));
            } else {
                this.owner.currentPageText.setText("" + (curPageIndex + 2));
            }
            this.owner.totalPagesText.setText("/" + this.owner.viewCtrl.getPageCount());
            // Once the user has navigated, the hint keeps its earlier text.
            if (!this.owner.hasNavigated) {
                this.owner.pageInputEdit.setHint(str);
            }
            if (this.owner.viewCtrl.j()) {
                this.owner.prevButton.setVisibility(View.VISIBLE);
            } else {
                this.owner.prevButton.setVisibility(View.GONE);
            }
            if (this.owner.viewCtrl.i()) {
                this.owner.nextButton.setVisibility(View.VISIBLE);
            } else {
                this.owner.nextButton.setVisibility(View.GONE);
            }
            if (this.owner.closeLayout.getVisibility() != View.VISIBLE) {
                this.owner.fadeInClose();
                this.owner.closeLayout.setVisibility(View.VISIBLE);
            }
            // A refresh with equal indices, such as one pushing the current page twice, skips
            // message 200.
            if (oldPageIndex != curPageIndex) {
                Message message = new Message();
                message.what = 200;
                this.owner.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        if (this.owner.viewCtrl.j()) {
            this.owner.prevButton.setVisibility(View.VISIBLE);
        } else {
            this.owner.prevButton.setVisibility(View.GONE);
        }
        if (this.owner.viewCtrl.i()) {
            this.owner.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.owner.nextButton.setVisibility(View.GONE);
        }
        if (this.owner.closeLayout.getVisibility() != View.VISIBLE) {
            this.owner.closeLayout.setVisibility(View.VISIBLE);
        }
        Message message = new Message();
        message.what = 200;
        this.owner.handler.sendMessage(message);
    }

    @Override
    public void b(int i) {
    }
}
