/*
 * Keeps a folder's document list flowing to a FileModule.Listener. loadModule creates the reader,
 * a main-looper handler, a FileChangeManager listener and a FileObserver, then reads the folder
 * once. Each filesystem event is routed through FileChangeManager.notifyChanged, and the
 * registered listener reads again only when the reported path equals this folder. Each read ends
 * in FileLoadCallback posting message 11012, and the handler then hands reader.getDocuments() to
 * the listener. loadModule must run before openFile or unloadModule, because they use the fields
 * it creates.
 */
package app.module.local;

import android.app.Activity;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.res.drawable.Module;
import app.pdf.ui.data.local.DocumentReader;
import app.module.FileModule;
import app.pdf.ui.reader.browse.file.FileChangeManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The PDF documents of a folder, listed for its listener and listed again whenever a file in the
 * folder changes.
 */
public class LocalModule implements Module, FileModule {
    private final String folder;
    private FileObserver fileObserver;
    FileChangeManager.Listener callback;
    private Activity activity;
    private DocumentReader reader;
    private CompositeDisposable disposables;
    private FileModule.Listener listener;
    Handler handler;

    public LocalModule(Activity activity, String folder, FileModule.Listener listener) {
        this.activity = activity;
        this.folder = folder;
        this.listener = listener;
    }

    /**
     * Lists the folder, watches it, and lists it again on each change (message 11012 hands the
     * list to the listener).
     */
    @Override
    public boolean loadModule() {
        reader = new DocumentReader();
        disposables = new CompositeDisposable();
        // Because the handler is bound to the main looper, the listener is called on the UI
        // thread, whatever thread posts 11012.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // After unloadModule sets listener to null, a late 11012 message is dropped
                // instead of delivered.
                if (msg.what == 11012 && listener != null)
                    listener.onDocumentsChanged(reader.getDocuments());
            }
        };
        callback = new FileChangeManager.Listener() {
            @Override
            public void onFileChanged(String path) {
                // Only a path string equal to this folder triggers a read; the same folder spelled
                // differently does not match.
                if (folder.equals(path))
                    openFile(folder);
            }
        };
        FileChangeManager.getInstance().registerListener(callback);
        // The mask covers files created, deleted, moved in or out, or closed after writing. The
        // event type and file name are not used: each event reports the whole folder as changed.
        fileObserver = new FileObserver(folder, FileObserver.CREATE | FileObserver.DELETE | FileObserver.MOVED_FROM
                | FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE) {
            @Override
            public void onEvent(int event, String path) {
                FileChangeManager.getInstance().notifyChanged(folder);
            }
        };
        fileObserver.startWatching();
        openFile(folder);
        return true;
    }

    public String getFolder() {
        return folder;
    }

    public void openFile(String path) {
        reader.read(path, new FileLoadCallback(this));
    }

    @Override
    public String getName() {
        return "Local Module";
    }

    @Override
    public boolean unloadModule() {
        disposables.clear();
        // stopWatching ends filesystem events, and unregistering the callback below stops reads
        // triggered by other notifications for this folder.
        fileObserver.stopWatching();
        this.listener = null;
        this.activity = null;
        FileChangeManager.getInstance().unregisterListener(this.callback);

        return true;
    }
}
