package app.annot.undo;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

/**
 * The typewriter free texts: registers TypewriterAnnotHandler with its quick bar and the shared
 * property bar, whose colour and opacity go to the handler, and the view's draw and recovery
 * listeners.
 */
public class TypewriterModule implements Module {
    Context context;
    PDFViewCtrl pdfViewCtrl;
    PDFViewCtrl.m_2 uiExtensionsManager;
    TypewriterAnnotHandler annotHandler;
    private PDFViewCtrl.f_2 drawListener = new DrawListener(this);
    private PDFViewCtrl.j_2 stateListener = new StateListener(this);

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
        annotHandler.setQuickBar(new QuickBar(context, pdfViewCtrl));
        annotHandler.setPropertyBar(manager.getMainFrame().getPropertyBar());
        annotHandler.setBarListener(new PropertyBar.AnnotListener() {
            @Override
            public void onValueChanged(long property, int value) {
                if (property == 1)
                    annotHandler.setFontColor(value);
                else if (property == 2)
                    annotHandler.setOpacity(value);
            }

            @Override
            public void onValueChanged(long property, float value) {
                if (property == 16)
                    annotHandler.setFontSize(value);
            }
        });
        manager.registerAnnotHandler(annotHandler);
        manager.registerModule(this);
        pdfViewCtrl.a(drawListener);
        pdfViewCtrl.a(stateListener);
        return true;
    }

    @Override
    public boolean unloadModule() {
        ((ExtensionsManager) uiExtensionsManager).unregisterAnnotHandler(annotHandler);
        pdfViewCtrl.b(drawListener);
        pdfViewCtrl.b(stateListener);
        return true;
    }
}
