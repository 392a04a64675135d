/*
 * Runs on a worker thread, refills the list it shares with DocumentReader, then calls the callback
 * on that same thread.
 */
package app.pdf.ui.data.local.task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDF documents of a folder, newest first, then tells its callback.
 */
public class FileTask implements Runnable {
    public interface Callback {
        void onResult(boolean success, String result);
    }

    private final String path;
    private final List<File> documents;
    private final Callback callback;

    public FileTask(String path, List<File> documents, Callback callback) {
        this.path = path;
        this.documents = documents;
        this.callback = callback;
    }

    @Override
    public void run() {
        File[] files = new File(path).listFiles();
        List<File> found = new ArrayList<>();
        // A folder that can't be listed gives null, which is handled as no files here but reported
        // as failure below.
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && !file.isHidden() && file.getName().toLowerCase().endsWith(".pdf"))
                found.add(file);
        }
        // Sorted descending by lastModified, so a file changed at 200 comes before one changed at
        // 100.
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Locked on the list itself, the same lock getDocuments takes, so a reader never sees the
        // list half replaced.
        synchronized (documents) {
            documents.clear();
            documents.addAll(found);
        }
        callback.onResult(files != null, path);
    }
}
