package app.pdf.ui.data.local;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pdf.ui.data.local.task.FileTask;

/**
 * Reads the documents of a folder off the main thread; getDocuments() has the last list read.
 */
public class DocumentReader {
    private final List<File> documents = new ArrayList<>();

    public void read(String path, FileTask.Callback callback) {
        new Thread(new FileTask(path, documents, callback)).start();
    }

    public List<File> getDocuments() {
        synchronized (documents) {
            return new ArrayList<>(documents);
        }
    }
}
