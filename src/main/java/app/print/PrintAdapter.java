/*
 * Feeds an XFA document to the Android print framework. Layout and write requests each start a
 * background task on the shared thread pool unless their signal is already cancelled. onFinish
 * releases the PrintedPdfDocument that those layout passes create. The package-private fields hold
 * the state the tasks share: the current PDF document, the last document info, the job name and
 * the optional PrintCallback, which may be null.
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

import com.zaltero.sdk.addon.xfa.XFADoc;

@TargetApi(19)
public class PrintAdapter extends PrintDocumentAdapter {
    static final String TAG;
    PrintedPdfDocument pdfDocument;
    PrintDocumentInfo docInfo;
    boolean showAnnot = true;
    Context context;
    XFADoc xfaDoc;
    String jobName;
    PrintCallback callback;

    static {
        TAG = "s";
    }

    public PrintAdapter(Context context, XFADoc xfaDoc, String jobName, boolean showAnnot, PrintCallback callback) {
        this.context = context;
        this.xfaDoc = xfaDoc;
        this.jobName = jobName;
        this.callback = callback;
        this.showAnnot = showAnnot;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Set to null after closing, so a second finish, or a finish with no layout, does nothing.
        if (this.pdfDocument != null) {
            this.pdfDocument.close();
            this.pdfDocument = null;
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
            LayoutResultCallback callback, Bundle extras) {
        // A request cancelled before it starts is answered at once, without a task, and the
        // optional PrintCallback is told as well.
        if (signal.isCanceled()) {
            callback.onLayoutCancelled();
            if (this.callback != null) {
                this.callback.onCancelled();
            }
        } else {
            new LayoutTask2(this, signal, newAttributes, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Void[]) null));
        }
    }

    @Override
    public void onWrite(PageRange[] ranges, ParcelFileDescriptor fd, CancellationSignal signal,
            WriteResultCallback callback) {
        if (signal.isCanceled()) {
            callback.onWriteCancelled();
            if (this.callback != null) {
                this.callback.onCancelled();
            }
            return;
        }
        new WriteTask2(this, signal, fd, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((Void[]) null));
    }
}
