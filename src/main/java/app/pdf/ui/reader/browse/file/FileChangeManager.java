/*
 * Keeps one process-wide list of listeners and calls each of them with the changed path.
 */
package app.pdf.ui.reader.browse.file;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners that a file or folder changed.
 */
public class FileChangeManager {
    public interface Listener {
        void onFileChanged(String path);
    }

    private static final FileChangeManager instance = new FileChangeManager();
    private final List<Listener> listeners = new ArrayList<>();

    public static FileChangeManager getInstance() {
        return instance;
    }

    public synchronized void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are called on the caller's thread from a copy taken under the lock, so one may
     * register or unregister during its callback without disturbing the loop; a listener added
     * twice is called twice.
     */
    public void notifyChanged(String path) {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy)
            l.onFileChanged(path);
    }
}
