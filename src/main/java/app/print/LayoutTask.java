/*
 * Performs a layout pass for PdfPrintAdapter off the main thread. onPreExecute runs first on the
 * main thread. It links the cancellation signal to this task and replaces the adapter's
 * PrintedPdfDocument with one built from the requested resolution and media size, with no margins.
 * doInBackground sets a default job name if needed and stores the built PrintDocumentInfo on the
 * adapter. onPostExecute or onCancelled then reports the outcome to the framework callback and to
 * the adapter's optional PrintCallback.
 */
package app.print;

import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.text.TextUtils;
import android.util.Log;

class LayoutTask extends AsyncTask<Void, Void, PrintDocumentInfo> {
    final PdfPrintAdapter adapter;
    final CancellationSignal signal;
    final PrintAttributes attributes;
    final PrintDocumentAdapter.LayoutResultCallback callback;

    LayoutTask(PdfPrintAdapter adapter, CancellationSignal signal, PrintAttributes printAttributes, PrintDocumentAdapter.LayoutResultCallback callback) {
        this.adapter = adapter;
        this.signal = signal;
        this.attributes = printAttributes;
        this.callback = callback;
    }

    @Override
    protected PrintDocumentInfo doInBackground(Void... arg0) {
        try {
            // A null or empty name is replaced on the adapter itself, so later layouts reuse the
            // default.
            if (TextUtils.isEmpty(this.adapter.jobName)) {
                this.adapter.jobName = "print_output";
            }
            this.adapter.docInfo = new PrintDocumentInfo.Builder(this.adapter.jobName).setPageCount(this.adapter.pdfDoc.i()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            // Reported on the main thread in onPostExecute, unless the task was cancelled.
            return this.adapter.docInfo;
        } catch (Exception e) {
            Log.e(PdfPrintAdapter.TAG, "Exception - msg:" + e.getMessage());
            // Returning null makes onPostExecute report a layout failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(PrintDocumentInfo result) {
        if (result != null) {
            // Success goes only to the framework callback; the PrintCallback hears only of failure
            // or cancellation here.
            this.callback.onLayoutFinished(result, true);
            return;
        }
        this.callback.onLayoutFailed(null);
        if (this.adapter.callback != null) {
            this.adapter.callback.onFailed();
        }
    }

    @Override
    protected void onPreExecute() {
        this.signal.setOnCancelListener(new LayoutCancelListener(this));
        // The previous document is closed before it is replaced, so repeated layouts leave only
        // the newest one open on the adapter.
        if (this.adapter.pdfDocument != null) {
            this.adapter.pdfDocument.close();
        }
        this.adapter.pdfDocument = new PrintedPdfDocument(this.adapter.context, new PrintAttributes.Builder().setResolution(this.attributes.getResolution()).setColorMode(2).setMediaSize(this.attributes.getMediaSize()).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());
    }

    @Override
    protected void onCancelled(PrintDocumentInfo result) {
        this.callback.onLayoutCancelled();
        if (this.adapter.callback != null) {
            this.adapter.callback.onCancelled();
        }
    }
}
