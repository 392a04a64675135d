/*
 * Creates its NoteAnnotHandler only in loadModule and registers that handler and the module itself
 * with the manager; unloadModule unregisters the same stored handler and the module, so it relies
 * on loadModule having run first.
 */
package app.res.drawable.annots.note;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * Notes: registers the handler of note (Text) annotations, which a tap on a blank area adds with
 * the text selection tool.
 */
public class NoteModule implements Module {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private ExtensionsManager manager;
    private NoteAnnotHandler annotHandler;

    /**
     * Only stores its collaborators; nothing is registered until the manager calls loadModule.
     */
    public NoteModule(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager manager) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.manager = manager;
    }

    @Override
    public String getName() {
        return "Note Module";
    }

    @Override
    public boolean loadModule() {
        annotHandler = new NoteAnnotHandler();
        manager.registerAnnotHandler(annotHandler);
        manager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        manager.unregisterAnnotHandler(annotHandler);
        manager.unregisterModule(this);
        return true;
    }
}
