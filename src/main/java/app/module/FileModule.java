package app.module;

import java.io.File;
import java.util.List;

/**
 * A module that lists documents; its listener gets the list each time it is read again.
 */
public interface FileModule {
    interface Listener {
        void onDocumentsChanged(List<File> documents);
    }
}
