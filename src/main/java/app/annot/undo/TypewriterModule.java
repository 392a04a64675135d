package app.annot.undo;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.annot.freetext.action.FreeTextEditor;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.host.ToolbarHost;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;
import app.ui.editor.menu.TextToolHandler;

/**
 * The typewriter free texts: registers TypewriterAnnotHandler with its quick bar and the shared
 * property bar, whose colour and opacity go to the handler, the typewriter tool (TextToolHandler,
 * started by activating the module), and the view's draw, recovery and page listeners.
 */
public class TypewriterModule implements Module, ToolbarHost.ToolHandler {
    Context context;
    PDFViewCtrl pdfViewCtrl;
    PDFViewCtrl.m_2 uiExtensionsManager;
    TypewriterAnnotHandler annotHandler;
    FreeTextEditor textBoxHandler;
    TextToolHandler touchListener;
    private PDFViewCtrl.f_2 drawListener = new DrawListener(this);
    private PDFViewCtrl.j_2 stateListener = new StateListener(this);
    private PDFViewCtrl.i_2 pageListener = new PageChangeListener(this);

    public TypewriterModule(Context context, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 uiExtensionsManager) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Typewriter Module";
    }

    @Override
    public boolean loadModule() {
        ExtensionsManager manager = (ExtensionsManager) uiExtensionsManager;
        annotHandler = new TypewriterAnnotHandler(context, pdfViewCtrl);
        setUpHandler(manager, annotHandler);
        // plain free texts (text boxes) are edited the same way by their own handler
        textBoxHandler = new FreeTextEditor(context, pdfViewCtrl);
        setUpHandler(manager, textBoxHandler);
        touchListener = new TextToolHandler(context, pdfViewCtrl);
        manager.addTool(touchListener);
        manager.registerModule(this);
        if (manager.getToolbarHost() != null)
            manager.getToolbarHost().registerToolHandler(this);
        pdfViewCtrl.a(drawListener);
        pdfViewCtrl.a(stateListener);
        pdfViewCtrl.a(textBoxHandler.getRecoveryListener());
        pdfViewCtrl.a(pageListener);
        return true;
    }

    private void setUpHandler(ExtensionsManager manager, final TypewriterAnnotHandler handler) {
        handler.setQuickBar(new QuickBar(context, pdfViewCtrl));
        handler.setPropertyBar(manager.getMainFrame().getPropertyBar());
        handler.setBarListener(new PropertyBar.AnnotListener() {
            @Override
            public void onValueChanged(long property, int value) {
                if (property == 1)
                    handler.setFontColor(value);
                else if (property == 2)
                    handler.setOpacity(value);
            }

            @Override
            public void onValueChanged(long property, float value) {
                if (property == 16)
                    handler.setFontSize(value);
            }
        });
        manager.registerAnnotHandler(handler);
    }

    @Override
    public boolean unloadModule() {
        ((ExtensionsManager) uiExtensionsManager).unregisterAnnotHandler(annotHandler);
        ((ExtensionsManager) uiExtensionsManager).unregisterAnnotHandler(textBoxHandler);
        ((ExtensionsManager) uiExtensionsManager).removeTool(touchListener);
        pdfViewCtrl.b(drawListener);
        pdfViewCtrl.b(stateListener);
        pdfViewCtrl.b(textBoxHandler.getRecoveryListener());
        pdfViewCtrl.b(pageListener);
        return true;
    }

    /**
     * Starts the typewriter tool: taps on a page add typewriters.
     */
    @Override
    public void activate() {
        ((ExtensionsManager) uiExtensionsManager).setCurrentToolHandler(touchListener);
    }

    /**
     * The toolbar's typewriter item.
     */
    @Override
    public int getType() {
        return 20;
    }

    /**
     * A tap on the toolbar's item starts the tool, a second tap leaves it.
     */
    @Override
    public void onItemClicked(int type) {
        if (((ExtensionsManager) uiExtensionsManager).getCurrentToolHandler() == touchListener)
            ((ExtensionsManager) uiExtensionsManager).setCurrentToolHandler(null);
        else
            activate();
    }
}
