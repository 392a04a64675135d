/*
 * Mirrors the view control's document callbacks into PdfViewControl. a() clears the modified flag
 * and reports that the request is opening. a(doc, result) reports to the error listener and the
 * open callback. b(doc, result) stores the doc, records its page count in the request, and reports
 * success or an error. The remaining callbacks are empty.
 */
package pdf.viewer.control;

import android.util.Log;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocEventListener implements PDFViewCtrl.d_2 {
    final PdfViewControl control;

    DocEventListener(PdfViewControl control) {
        this.control = control;
    }

    @Override
    public void a() {
        control.modified = false;
        Log.i("DocViewControl", "willopen");
        if (control.errorListener != null)
            control.errorListener.onDocOpening(control.request);

    }

    @Override
    public void a(PDFDoc pdfDoc) {

    }

    @Override
    public void b(PDFDoc pdfDoc) {
    }

    @Override
    public void c(PDFDoc pdfDoc, int result) {
    }

    @Override
    public void a(PDFDoc pdfDoc, int result) {
        if (control.errorListener != null)
            control.errorListener.onDocClosed(control.request);
        if (control.openCallback != null)
            control.openCallback.onClosed();
    }

    @Override
    public void b(PDFDoc doc, int result) {
        // Runs while doc still holds the previous document, since clearSelection returns early
        // when doc is null.
        control.clearSelection();
        Log.i("DocViewControl", "onDocOpened");
        control.doc = doc;
        if (control.doc == null) {
            if (control.errorListener != null)
                control.errorListener.onError(control.request, "load Fail doc is null ");
            return;
        }
        try {
            int count = doc.i();
            if (control.request != null)
                control.request.setPageCount(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (control.errorListener != null)
            control.errorListener.onDocOpened(control.request);
    }
}
