package app.annot.square;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.host.ToolbarHost;
import app.res.drawable.controls.propertybar.QuickBar;

/**
 * The square annotations: loading registers SquareToolHandler (select, move, resize, restyle,
 * delete); activating the module by name starts SquareTool, which draws new squares.
 */
public class SquareModule implements Module, ToolbarHost.ToolHandler {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private ExtensionsManager manager;
    private SquareToolHandler annotHandler;
    private SquareTool tool;

    public SquareModule(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager manager) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.manager = manager;
    }

    @Override
    public String getName() {
        return "Square Module";
    }

    @Override
    public boolean loadModule() {
        annotHandler = new SquareToolHandler(context, pdfViewCtrl);
        annotHandler.setQuickBar(new QuickBar(context, pdfViewCtrl));
        annotHandler.setPropertyBar(manager.getMainFrame().getPropertyBar());
        manager.registerAnnotHandler(annotHandler);
        manager.registerModule(this);
        if (manager.getToolbarHost() != null)
            manager.getToolbarHost().registerToolHandler(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        manager.unregisterAnnotHandler(annotHandler);
        if (tool != null)
            manager.removeTool(tool);
        return true;
    }

    /**
     * The tool reads the manager from the view, so it is made on first use.
     */
    @Override
    public void activate() {
        if (tool == null) {
            tool = new SquareTool(context, pdfViewCtrl);
            manager.addTool(tool);
        }
        manager.setCurrentToolHandler(tool);
    }

    /**
     * The toolbar's square item.
     */
    @Override
    public int getType() {
        return 53;
    }

    /**
     * A tap on the toolbar's item starts the tool, a second tap leaves it.
     */
    @Override
    public void onItemClicked(int type) {
        if (tool != null && manager.getCurrentToolHandler() == tool)
            manager.setCurrentToolHandler(null);
        else
            activate();
    }
}
