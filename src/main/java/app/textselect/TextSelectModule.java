/*
 * Module that owns a TextSelectTool and wires it and its listeners to the host and to pdfViewCtrl.
 * loadModule creates the tool. When the host is an ExtensionsManager, it also registers the tool,
 * the module, the cancel listener and the tool's selection-change listener there. The document,
 * draw and view-close listeners are always added to pdfViewCtrl. unloadModule reverses each step
 * and then calls release. The listeners reach the tool through the package-visible textSelectTool
 * field, so unloadModule, activate and the listener callbacks all require loadModule to have run
 * first.
 */
package app.textselect;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * 文本选择等模块。
 */
public class TextSelectModule implements Module {
    /**
     * Null until loadModule runs; each load replaces it with a new tool.
     */
    TextSelectTool textSelectTool;
    private ExtensionsManager.ModuleListener closeListener = new CloseSelectListener(this);
    private PDFViewCtrl pdfViewCtrl;
    private PDFViewCtrl.m_2 uiHost;
    private Context context;

    private PDFViewCtrl.f_2 renderListener = new DrawListener(this);
    private PDFViewCtrl.d_2 docListener = new DocListener(this);
    /**
     * This field is package-visible, unlike the other listener fields.
     */
    PDFViewCtrl.j_2 viewCloseListener = new ViewCloseListener(this);

    public TextSelectModule(Context context, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 uiHost) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiHost = uiHost;
    }

    @Override
    public boolean unloadModule() {
        if (uiHost != null && uiHost instanceof ExtensionsManager) {
            ((ExtensionsManager) uiHost).removeTool(textSelectTool);
            ((ExtensionsManager) uiHost).removeModuleListener(closeListener);
            ((ExtensionsManager) uiHost).removeToolChangeListener(textSelectTool.getSelectionChangeListener());
        }

        // pdfViewCtrl.b receives the same three objects that loadModule gave to pdfViewCtrl.a.
        pdfViewCtrl.b(docListener);
        pdfViewCtrl.b(renderListener);
        pdfViewCtrl.b(viewCloseListener);
        // release is called last, after the host and view listeners have been taken off.
        textSelectTool.release();
        return true;
    }

    @Override
    public boolean loadModule() {
        // The tool receives only the context and pdfViewCtrl, not uiHost.
        textSelectTool = new TextSelectTool(context, pdfViewCtrl);

        if (uiHost != null && uiHost instanceof ExtensionsManager) {
            ((ExtensionsManager) uiHost).addTool(textSelectTool);
            ((ExtensionsManager) uiHost).registerModule(this);
            ((ExtensionsManager) uiHost).addModuleListener(closeListener);
            ((ExtensionsManager) uiHost).addToolChangeListener(textSelectTool.getSelectionChangeListener());
        }

        pdfViewCtrl.a(docListener);
        pdfViewCtrl.a(renderListener);
        pdfViewCtrl.a(viewCloseListener);
        return true;
    }

    @Override
    public String getName() {
        // This is the same string that PointMarkup.getModuleName returns.
        return "TextSelect Module";
    }

    /**
     * 开始选择文本。
     */
    @Override
    public void activate() {
        ((ExtensionsManager) uiHost).setCurrentToolHandler(textSelectTool);
    }
}
