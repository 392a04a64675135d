/*
 * Collects the settings for one print request and hands it to the system PrintManager. A job is
 * configured through setters or through a PrintJobParams applied to it, and the type field then
 * decides which source must be present before print() proceeds. print() checks the platform level
 * and validates the source. When no adapter was set, it falls back to a FilePrintAdapter built
 * from this job.
 */
package app.print;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.res.drawable.StringResources;

import java.io.File;
import java.io.InputStream;

@TargetApi(19)
class PrintJob2 {
    private Context context;
    private String displayName;
    /**
     * -1 marks copies as unset, and PrintJobParams.apply skips copying it in that case.
     */
    private int copies = -1;
    private PrintAttributes attributes;
    /**
     * 0 by default, so a job without a path or stream needs an adapter.
     */
    private int type = 0;
    private PrintDocumentAdapter adapter;
    private String jobName;
    private String path;
    private InputStream stream;

    public PrintJob2(Context context) {
        this.context = context;
    }

    // type 0 needs an adapter, type 4 an existing file, type 2 an input stream
    private boolean isValid() {
        if (type == 0 && getAdapter() == null) {
            return false;
        } else if (type == 4 && !new File(getPath()).exists()) {
            return false;
        } else if (type == 2 && getStream() == null) {
            return false;
        }

        // Any other type value passes without a check.
        return true;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getCopies() {
        return copies;
    }

    public int getType() {
        return type;
    }

    public String getJobName() {
        return jobName;
    }

    public void print() {
        // The print framework needs API level 19, so older systems only get a toast.
        if (Build.VERSION.SDK_INT < 19) {
            Toast.makeText(context,
                    context.getApplicationContext().getString(StringResources.fx_os_version_too_low_toast),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing adapter or stream also shows the file-not-exist message.
        if (!isValid()) {
            Toast.makeText(context, context.getApplicationContext().getString(StringResources.file_not_exist),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (type == 4) {
            // Lowercasing makes the extension test case-insensitive, so "Scan.PDF" is accepted.
            String filepath = getPath().toLowerCase();
            if (!filepath.endsWith(".pdf")) {
                Toast.makeText(context, context.getApplicationContext().getString(StringResources.file_is_not_pdf), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        PrintManager printManager = (PrintManager)context.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter adapter = getAdapter();
        if (adapter == null) {
            adapter = new FilePrintAdapter(context, this);
        }
        // The attributes passed to the framework are built here, with US Letter media size.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER).build();
        String jobName = getJobName();
        // A null or empty job name falls back to a default before printing.
        if (TextUtils.isEmpty(jobName)) {
            jobName = "print_job";
        }
        printManager.print(jobName, adapter, attributes);
    }

    public PrintDocumentAdapter getAdapter() {
        return adapter;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public InputStream getStream() {
        return stream;
    }

    public void setAdapter(PrintDocumentAdapter adapter) {
        this.adapter = adapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAttributes(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public static class PrintJobParams {
        public PrintDocumentAdapter adapter;
        public final Context context;
        public int copies = -1;
        public String displayName;
        public String jobName;
        public String path;
        public PrintAttributes attributes;
        public InputStream stream;

        public PrintJobParams(Context context) {
            this.context = context;
        }

        /**
         * Copies only the values that were set, leaving the job's own defaults otherwise.
         */
        public void apply(PrintJob2 printJob) {
            if (jobName != null) {
                printJob.setJobName(jobName);
            }

            if (displayName != null) {
                printJob.setDisplayName(displayName);
            }

            if (adapter != null) {
                printJob.setAdapter(adapter);
            }

            if (attributes != null) {
                printJob.setAttributes(attributes);
            }

            if (copies != -1) {
                printJob.setCopies(copies);
            }

            if (path != null) {
                printJob.setPath(path);
                printJob.setType(4);
            }

            // Checked after path, so when both are set the type ends as 2 and the stream is the
            // one validated.
            if (stream != null) {
                printJob.setStream(stream);
                printJob.setType(2);
            }
        }
    }
}
