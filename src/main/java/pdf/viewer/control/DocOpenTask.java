/*
 * Opens a document from the request's doc source on a worker thread. It passes the uppercased MD5
 * of the password to b() and merges the request's FDF file when one is named. It then posts setDoc
 * to the main looper, and a b_2 failure is reported to errorListener from this worker thread.
 */
package pdf.viewer.control;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.fdf.FDFDoc;
import com.zaltero.sdk.pdf.PDFDoc;

import app.reader.sdk.pdf.model.DocRequest;
import com.velvalix.frame.diandu.utils.Md5Util;

class DocOpenTask extends Thread {
    final PdfViewControl control;
    final DocRequest request;

    DocOpenTask(PdfViewControl control, DocRequest request) {
        this.control = control;
        this.request = request;
    }

    public void run() {
        try {
            PDFDoc fxTempDoc = new PDFDoc(request.getDocSource());
            // A null password is hashed as the text "null", because of the string concatenation.
            fxTempDoc.b(Md5Util.md5(request.getPassword() + "").toUpperCase().getBytes());
            if (!TextUtils.isEmpty(request.getFdfPath())) {
                FDFDoc xfdf = new FDFDoc(request.getFdfPath());
                fxTempDoc.b(xfdf, 2, new Range());
                xfdf.a();
            }
            // Shown on the main thread, where the view is and where close() runs (this is a worker).
            new Handler(Looper.getMainLooper()).post(() -> {
                // close() may run before this post; release() then nulls viewCtrl and the doc is
                // not shown.
                if (control.viewCtrl != null)
                    control.viewCtrl.setDoc(fxTempDoc);
            });
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            if (control.errorListener != null)
                control.errorListener.onError(this.request, e.getMessage());
        }
    }
}
