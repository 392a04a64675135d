/*
 * Prints a PDFDoc through the Android print framework. Each layout request goes to a LayoutTask
 * and each write request to a WriteTask, both run on the AsyncTask thread pool. LayoutTask reads
 * and updates the package-private fields directly: the job name, the built document info and the
 * PrintedPdfDocument that each layout replaces. A request already cancelled when it arrives is
 * reported as cancelled to the framework and to the optional PrintCallback, and no task is
 * started.
 */
package app.print;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import com.zaltero.sdk.pdf.PDFDoc;

@TargetApi(19)
public class PdfPrintAdapter extends PrintDocumentAdapter {
    static final String TAG = "i";
    PrintCallback callback;
    Context context;
    PrintDocumentInfo docInfo;
    String jobName;
    PDFDoc pdfDoc;
    PrintedPdfDocument pdfDocument;
    boolean showProgress = true;

    public PdfPrintAdapter(Context context, PDFDoc pdfDoc, String jobName, boolean showProgress, PrintCallback callback) {
        this.context = context;
        this.pdfDoc = pdfDoc;
        this.jobName = jobName;
        this.showProgress = showProgress;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closing and clearing the document when the job ends releases it; a later layout builds a
        // new one in LayoutTask.onPreExecute.
        if (this.pdfDocument != null) {
            this.pdfDocument.close();
            this.pdfDocument = null;
        }
    }

    @Override
    public void onLayout(PrintAttributes oldPrintAttributes, PrintAttributes newPrintAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            if (this.callback != null) {
                this.callback.onCancelled();
                return;
            }
            return;
        }
        new LayoutTask(this, cancellationSignal, newPrintAttributes, layoutResultCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
            if (this.callback != null) {
                this.callback.onCancelled();
                return;
            }
            return;
        }
        new WriteTask(this, cancellationSignal, destination, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }
}
