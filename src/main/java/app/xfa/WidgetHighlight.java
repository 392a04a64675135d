/*
 * Draws a 3-pixel stroked rectangle around the XFA widget given to updateWidget, but only while it
 * is still the module's current widget. initialize forgets the widget and reads the highlight
 * colour again.
 */
package app.xfa;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zaltero.sdk.addon.xfa.XFAWidget;

import app.res.drawable.ExtensionsManager;

/**
 * Outlines the current widget of an XFA form in the form highlight colour.
 */
class WidgetHighlight {
    final XFAModule module;
    private final Paint paint = new Paint();
    private XFAWidget widget;

    WidgetHighlight(XFAModule module) {
        this.module = module;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    void initialize() {
        widget = null;
        // The OR with 0xFF000000 forces full opacity, so 0x4000FF00 becomes 0xFF00FF00.
        paint.setColor((int) ((ExtensionsManager) module.viewCtrl.getUIExtensionsManager()).getFormHighlightColor() | 0xFF000000);
    }

    void updateWidget(XFAWidget widget) {
        this.widget = widget;
        module.viewCtrl.invalidate();
    }

    void draw(Canvas canvas) {
        XFAWidget current = module.getCurrentWidget();
        // A widget that is no longer current is not outlined.
        if (current == null || widget != current)
            return;
        int pageIndex = current.f().c();
        if (!module.viewCtrl.h(pageIndex))
            return;
        RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(current.c());
        module.viewCtrl.d(rect, rect, pageIndex);
        canvas.drawRect(rect, paint);
    }
}
