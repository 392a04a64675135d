/*
 * Runs one layout pass for PrintAdapter off the main thread. onPreExecute registers cancellation
 * and swaps in a fresh PrintedPdfDocument. doInBackground builds the PrintDocumentInfo from the
 * job name and page count, and onPostExecute or onCancelled then reports the outcome to the
 * framework's layout callback and to the adapter's own PrintCallback. The task reads and writes
 * the adapter's package-private fields directly, so those fields are the state shared between
 * layouts and writes.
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

class LayoutTask2 extends AsyncTask<Void, Void, PrintDocumentInfo> {
    final PrintAdapter printAdapter;
    final CancellationSignal signal;
    final PrintAttributes attributes;
    final PrintDocumentAdapter.LayoutResultCallback callback;

    LayoutTask2(PrintAdapter printAdapter, CancellationSignal signal, PrintAttributes attributes,
            PrintDocumentAdapter.LayoutResultCallback callback) {
        this.printAdapter = printAdapter;
        this.signal = signal;
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    protected PrintDocumentInfo doInBackground(Void... voids) {
        try {
            // An empty or null name is replaced and written back to the adapter, so later passes
            // reuse the default.
            if (TextUtils.isEmpty(printAdapter.jobName)) {
                printAdapter.jobName = "print_output";
            }

            printAdapter.docInfo = new PrintDocumentInfo.Builder(printAdapter.jobName).setPageCount(printAdapter.xfaDoc.b())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            return printAdapter.docInfo;
        } catch (Exception e) {
            Log.e(PrintAdapter.TAG, "Exception - msg:" + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Registered before the background work starts, so a cancel during layout calls
        // cancel(true); AsyncTask then delivers onCancelled instead of onPostExecute.
        this.signal.setOnCancelListener(new LayoutCancelListener2(this));
        // Only resolution and media size come from the requested attributes, while color mode is
        // forced and margins are zero.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setResolution(this.attributes.getResolution());
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        builder.setMediaSize(this.attributes.getMediaSize());
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
        PrintAttributes attributes = builder.build();
        // Each layout pass closes the previous PrintedPdfDocument and creates a new one. onFinish
        // closes the last one.
        if (this.printAdapter.pdfDocument != null) {
            this.printAdapter.pdfDocument.close();
        }
        this.printAdapter.pdfDocument = new PrintedPdfDocument(this.printAdapter.context,
                attributes);
    }

    @Override
    protected void onPostExecute(PrintDocumentInfo printDocumentInfo) {
        if (printDocumentInfo != null) {
            this.callback.onLayoutFinished(printDocumentInfo, true);
            return;
        }
        this.callback.onLayoutFailed(null);
        if (printAdapter.callback != null) {
            printAdapter.callback.onFailed();
        }
    }

    @Override
    protected void onCancelled(PrintDocumentInfo printDocumentInfo) {
        this.callback.onLayoutCancelled();
        if (this.printAdapter.callback != null) {
            this.printAdapter.callback.onCancelled();
        }
    }
}
