/*
 * Passes an existing file or stream to the Android print framework as-is, without rendering.
 * onLayout reports a document name and an unknown page count. The name comes from the job name,
 * then from the file path when the source type is 4, then from a fixed default. onWrite copies the
 * source bytes into the framework's file descriptor and reports all pages as written. onFinish
 * drops the reference to the source.
 */
package app.print;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * print adapter for print file
 */
@TargetApi(19)
public class FilePrintAdapter extends PrintDocumentAdapter {

    /**
     * Supplies the job name, the source type and either a stream or a file path; set to null in
     * onFinish.
     */
    private PrintJob2 source;

    public FilePrintAdapter(Context context, PrintJob2 source) {
        this.source = source;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (source != null) {
            source = null;
        }
    }

    @Override
    public void onLayout(PrintAttributes oldPrintAttributes, PrintAttributes newPrintAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A layout that is already cancelled is reported as cancelled without building any
        // document info.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            String name = source.getJobName();
            if (TextUtils.isEmpty(name)) {
                if (4 == source.getType()) {
                    name = com.zaltero.uiextensions.utils.PathUtil.getFileName(source.getPath());
                } else {
                    name = "print_output";
                }
            }
            // Passing true tells the framework that the layout changed, so it follows with a write
            // request.
            layoutResultCallback.onLayoutFinished(
                    new PrintDocumentInfo.Builder(name).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build()
                    ,
                    true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;

        FileOutputStream outputStream = null;
        try {
            // Type 2 reads from the source's stream and type 4 opens the file at the source's
            // path.
            switch (source.getType()) {
                case 2: {
                    inputStream = source.getStream();
                    break;
                }
                case 4: {
                    inputStream = new FileInputStream(source.getPath());
                    break;
                }
            }
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());


            // Copies in 1024-byte chunks until read returns no more bytes; a 2500-byte source is
            // written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];

            int read = 0;
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }


            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception ex) {
            ex.printStackTrace();
            writeResultCallback.onWriteFailed(ex.getMessage());
        } finally {
            // The streams are closed whether the copy succeeded or failed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
