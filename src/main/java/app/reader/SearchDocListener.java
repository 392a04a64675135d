/*
 * Keeps search state in step with the document. a(PDFDoc, int) clears the search results, and
 * b(PDFDoc, int) with 0 updates the search button.
 */
package app.reader;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

import app.R;

class SearchDocListener implements PDFViewCtrl.d_2 {
    final SearchModule owner;

    SearchDocListener(SearchModule owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(PDFDoc document) {
    }

    @Override
    public void a(PDFDoc document, int page) {
        owner.searchManager.clearResults();
    }

    @Override
    public void b(PDFDoc document, int page) {
        // If viewCtrl.o() returns true the button shows the pressed image and is disabled.
        // Otherwise it shows the normal image and is enabled.
        if (page == 0) {
            if (owner.viewCtrl.o()) {
                owner.searchItem.setImageResource(R.drawable.rd_search_pressed);
                owner.searchItem.setEnable(false);
            } else {
                owner.searchItem.setImageResource(R.drawable.rd_search);
                owner.searchItem.setEnable(true);
            }
        }
    }

    @Override
    public void b(PDFDoc document) {
    }

    @Override
    public void c(PDFDoc document, int page) {
    }
}
