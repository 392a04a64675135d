/*
 * Runs one print write as an AsyncTask: onPreExecute hooks the cancellation signal, doInBackground
 * produces the PDF into a cache file and streams it into the print destination, and the result
 * reaches both the framework callback and the adapter's optional callback on the main thread.
 */
package app.print;

import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.util.Log;

import com.zaltero.sdk.common.Progressive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Writes the print output off the main thread: the document is saved to a temporary file, which
 * is copied whole into the destination.
 */
class WriteTask extends AsyncTask<Void, Void, Boolean> {
    final PdfPrintAdapter adapter;
    final CancellationSignal signal;
    final ParcelFileDescriptor destination;
    final PrintDocumentAdapter.WriteResultCallback callback;

    WriteTask(PdfPrintAdapter adapter, CancellationSignal signal, ParcelFileDescriptor destination, PrintDocumentAdapter.WriteResultCallback callback) {
        this.adapter = adapter;
        this.signal = signal;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        this.signal.setOnCancelListener(new WriteCancelListener(this));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The temporary file has a fixed name in the cache folder, and the finally block deletes
        // it whatever the outcome.
        File temp = new File(this.adapter.context.getCacheDir(), "print_output.pdf");
        try {
            Progressive progressive = this.adapter.pdfDoc.a(temp.getPath(), 0, null);
            // 1: still in progress, 2: finished
            int state = 1;
            // Polls until the state leaves 1; only 2 counts as success, so any other value ends
            // with false before anything is copied.
            while (state == 1)
                state = progressive.b();
            progressive.a();
            if (state != 2)
                return false;
            try (FileInputStream in = new FileInputStream(temp);
                 FileOutputStream out = new FileOutputStream(this.destination.getFileDescriptor())) {
                // Copies in 8 KB chunks until read reports the end of the file.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(PdfPrintAdapter.TAG, "Exception - msg:" + e.getMessage());
            return false;
        } finally {
            temp.delete();
        }
    }

    @Override
    protected void onPostExecute(Boolean written) {
        // AsyncTask calls this only when the task was not cancelled; a cancelled task goes to
        // onCancelled instead.
        if (written) {
            this.callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            if (this.adapter.callback != null) {
                this.adapter.callback.onFinished();
            }
        } else {
            // The framework is given no error message, and the adapter's callback, when it is set,
            // hears onFailed.
            this.callback.onWriteFailed(null);
            if (this.adapter.callback != null) {
                this.adapter.callback.onFailed();
            }
        }
    }

    @Override
    protected void onCancelled(Boolean written) {
        this.callback.onWriteCancelled();
        if (this.adapter.callback != null) {
            this.adapter.callback.onCancelled();
        }
    }
}
