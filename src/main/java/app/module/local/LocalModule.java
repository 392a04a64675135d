package app.module.local;

import android.app.Activity;
import android.os.FileObserver;
import android.os.Handler;

import app.res.drawable.Module;
import app.pdf.ui.data.local.DocumentReader;
import app.module.FileModule;
import app.pdf.ui.reader.browse.file.FileChangeManager;

import io.reactivex.disposables.CompositeDisposable;

public class LocalModule implements Module, FileModule {
    private FileObserver fileObserver;
    FileChangeManager.Listener callback;
    private Activity activity;
    private DocumentReader reader;
    private CompositeDisposable disposables;
    private FileModule.Listener listener;
    Handler handler;

    public void openFile(String path) {
        // Each call gets its own callback, which reports back through handler.
        reader.read(path, new FileLoadCallback(this));
    }

    @Override
    public String getName() {
        return "Local Module";
    }

    @Override
    public boolean unloadModule() {
        // Releases subscriptions, the observer and the file-change registration, and drops the
        // activity reference; the result is always true.
        disposables.clear();
        fileObserver.stopWatching();
        this.listener = null;
        this.activity = null;
        FileChangeManager.getInstance().unregisterListener(this.callback);

        return true;
    }
}
