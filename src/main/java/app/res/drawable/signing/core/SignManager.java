package app.res.drawable.signing.core;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Gets a signing ready: prepare hands the open document's path and the certificate's path to
 * the callback.
 */
public class SignManager {
    private final PDFViewCtrl pdfViewCtrl;
    private final SignStore store;

    public interface Callback {
        void onPrepared(String src, String sig);
    }

    public SignManager(Context context, PDFViewCtrl pdfViewCtrl, SignStore store) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.store = store;
    }

    public void prepare(boolean withDocument, boolean withCertificate, Callback callback) {
        callback.onPrepared(withDocument ? pdfViewCtrl.getFilePath() : null, withCertificate ? store.getCertPath() : null);
    }
}
