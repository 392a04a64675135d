package pdf.viewer.control;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

import lib.common.download.engine.listener.DownloadListener;
import app.reader.sdk.pdf.model.DocRequest;

class DocDownloadListener implements DownloadListener {
    final PdfViewControl control;
    final DocRequest request;

    DocDownloadListener(PdfViewControl control, DocRequest request) {
        this.control = control;
        this.request = request;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onError(String msg) {
        Log.i("DocViewControl", "error is:" + msg);
        if (control.errorListener != null)
            control.errorListener.onError(request, msg);
    }

    @Override
    public void onProgress(long total, long finished, float progress) {

    }

    @Override
    public void onStatus(long total, long finished, float speed, String nowrate) {
    }

    @Override
    public void onComplete(File f) {
        // Move the finished temp file into place, then open it on the main thread, where the view
        // is (this runs on the download thread).
        f.renameTo(new File(request.getFilePath()));
        new Handler(Looper.getMainLooper()).post(() -> control.openDocument(request));
    }
}
