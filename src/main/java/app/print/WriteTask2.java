/*
 * Runs one XFA print write as an AsyncTask: the cancellation signal is hooked before the work
 * starts, doInBackground adds the pages and writes the document, and the outcome reaches both the
 * framework callback and the adapter's optional callback on the main thread.
 */
package app.print;

import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.util.Log;

import java.io.FileOutputStream;

/**
 * Writes the XFA document's pages into the PrintedPdfDocument of the last layout, then the
 * document into the destination, off the main thread.
 */
class WriteTask2 extends AsyncTask<Void, Void, Boolean> {
    final PrintAdapter printAdapter;
    final CancellationSignal signal;
    final ParcelFileDescriptor destination;
    final PrintDocumentAdapter.WriteResultCallback callback;

    WriteTask2(PrintAdapter printAdapter, CancellationSignal signal, ParcelFileDescriptor destination, PrintDocumentAdapter.WriteResultCallback callback) {
        this.printAdapter = printAdapter;
        this.signal = signal;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        this.signal.setOnCancelListener(new WriteCancelListener2(this));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // The engine draws no XFA forms, so each page is written with the page size only.
            for (int i = 0; i < this.printAdapter.xfaDoc.b() && !isCancelled(); i++) {
                // Page i is started and finished at once, so its size comes from the document's
                // print attributes and it holds no content.
                PdfDocument.Page page = this.printAdapter.pdfDocument.startPage(i);
                this.printAdapter.pdfDocument.finishPage(page);
            }
            // writeTo writes every page finished so far; if the loop stopped on cancellation,
            // fewer pages are written than the document has.
            try (FileOutputStream out = new FileOutputStream(this.destination.getFileDescriptor())) {
                this.printAdapter.pdfDocument.writeTo(out);
            }
            return true;
        } catch (Exception e) {
            // Any exception in the page loop or in the write ends as false, which is reported
            // through onWriteFailed.
            Log.e(PrintAdapter.TAG, "Exception - msg:" + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean written) {
        if (written) {
            this.callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            if (this.printAdapter.callback != null) {
                this.printAdapter.callback.onFinished();
            }
        } else {
            this.callback.onWriteFailed(null);
            if (this.printAdapter.callback != null) {
                this.printAdapter.callback.onFailed();
            }
        }
    }

    /**
     * If the task was cancelled, AsyncTask calls this instead of onPostExecute, even when
     * doInBackground went on to write the pages and returned true.
     */
    @Override
    protected void onCancelled(Boolean written) {
        this.callback.onWriteCancelled();
        if (this.printAdapter.callback != null) {
            this.printAdapter.callback.onCancelled();
        }
    }
}
