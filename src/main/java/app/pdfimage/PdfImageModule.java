package app.pdfimage;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.reader.sdk.pdf.api.ModuleConfig;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * The click-read regions of the book's pages: registers ScreenAnnotHandler, which outlines the
 * regions and posts an AnnotEvent when one is pressed. The reader hands it its view and manager
 * (ModuleConfig) and loads it.
 */
public class PdfImageModule implements Module, ModuleConfig {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private ExtensionsManager extensionsManager;
    private ScreenAnnotHandler annotHandler;

    public PdfImageModule(Context context) {
        this.context = context;
    }

    @Override
    public void setViewCtrl(PDFViewCtrl viewCtrl) {
        this.pdfViewCtrl = viewCtrl;
    }

    @Override
    public void setExtensionsManager(ExtensionsManager manager) {
        this.extensionsManager = manager;
    }

    @Override
    public void apply() {
        loadModule();
    }

    @Override
    public String getName() {
        return "PDFImage Module";
    }

    @Override
    public boolean loadModule() {
        annotHandler = new ScreenAnnotHandler(context, pdfViewCtrl);
        extensionsManager.registerAnnotHandler(annotHandler);
        extensionsManager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        extensionsManager.unregisterAnnotHandler(annotHandler);
        return true;
    }
}
