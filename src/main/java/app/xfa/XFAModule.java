package app.xfa;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.XFAWidget;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * XFA forms: when an XFA document opens, its form handler is attached and the current widget is
 * outlined; XFASearch moves between the widgets, and typed keys fill the current one.
 */
public class XFAModule implements Module {
    final Context context;
    final PDFViewCtrl viewCtrl;
    final ExtensionsManager uiExtensionsManager;
    XFAFormHandler formHandler;
    WidgetHighlight highlight;
    XFASearch search;
    private XFAWidget currentWidget;

    /**
     * A task of the view whose result is passed on by ResultCallbackAdapter.
     */
    static class ResultTask extends com.zaltero.sdk.l_2 {
        boolean result;

        ResultTask(com.zaltero.sdk.l_2.a_2 callback) {
            super(callback);
        }
    }

    public XFAModule(Context context, PDFViewCtrl viewCtrl, ExtensionsManager uiExtensionsManager) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "XFA Module";
    }

    @Override
    public boolean loadModule() {
        highlight = new WidgetHighlight(this);
        search = new XFASearch(this, viewCtrl);
        viewCtrl.a(new XFADocListener(this));
        viewCtrl.a(new XFAPageDrawListener(this));
        viewCtrl.a(new ZoomGestureListener(this));
        uiExtensionsManager.addModuleListener(new SelectionClearListener(this));
        uiExtensionsManager.registerWidgetListener(new XFAWidgetListener(this));
        uiExtensionsManager.registerViewChangeListener(new ViewChangeHandler(this));
        uiExtensionsManager.registerActivityListener(new XFAModuleBase(this));
        uiExtensionsManager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        return true;
    }

    public XFASearch getSearch() {
        return search;
    }

    public XFAWidget getCurrentWidget() {
        return currentWidget;
    }

    public void setCurrentWidget(XFAWidget widget) {
        currentWidget = widget;
        if (widget != null)
            highlight.updateWidget(widget);
        else
            refresh();
    }

    /**
     * Draws the form again.
     */
    void refresh() {
        viewCtrl.invalidate();
    }
}
