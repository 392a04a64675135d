/*
 * Builds and starts a print job. The Builder collects a job name, a PrintDocumentAdapter and a
 * copy count in PrintJob2.PrintJobParams. build creates a PrintJob holding a new PrintJob2 and
 * applies those options to it. buildAndPrint also calls print on it.
 */
package app.print;

import android.content.Context;
import android.print.PrintDocumentAdapter;

/**
 * print job
 */
public class PrintJob {
    /**
     * A new PrintJob2 for each job; the builder attaches its options to it.
     */
    final PrintJob2 printer;

    private PrintJob(Context context) {
        this.printer = new PrintJob2(context);
    }

    private void startPrinting() {
        this.printer.print();
    }

    public static class Builder {
        private PrintJob2.PrintJobParams options;

        public Builder(Context context, String jobName) {
            this.options = new PrintJob2.PrintJobParams(context);
            this.options.jobName = jobName;
        }

        public Builder setAdapter(PrintDocumentAdapter adapter) {
            this.options.adapter = adapter;
            return this;
        }

        public Builder setCopies(int copies) {
            this.options.copies = copies;
            return this;
        }

        public PrintJob build() {
            // The job uses the context that was given to the Builder's constructor.
            PrintJob job = new PrintJob(this.options.context);
            this.options.apply(job.printer);
            return job;
        }

        public PrintJob buildAndPrint() {
            PrintJob job = build();
            job.startPrinting();
            return job;
        }
    }
}
