package app.res.drawable.annots.redact;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * Redaction: registers the handler of redaction annotations, whose areas the annotation list
 * applies (blacks out).
 */
public class RedactModule implements Module {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private ExtensionsManager manager;
    private AnnotModule annotHandler;
    private RedactTool redactTool;

    public RedactModule(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager manager) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.manager = manager;
    }

    @Override
    public String getName() {
        return "Redact Module";
    }

    /**
     * Redactions are listed and applied while the module is loaded.
     */
    public boolean isEnabled() {
        return annotHandler != null;
    }

    @Override
    public boolean loadModule() {
        annotHandler = new AnnotModule();
        redactTool = new RedactTool(pdfViewCtrl);
        manager.registerAnnotHandler(annotHandler);
        manager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        manager.unregisterAnnotHandler(annotHandler);
        annotHandler = null;
        return true;
    }

    /**
     * The tool that marks areas for redaction.
     */
    public RedactTool getRedactTool() {
        return redactTool;
    }
}
