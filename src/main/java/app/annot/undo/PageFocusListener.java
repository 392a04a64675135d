/*
 * Callback that acts only when the handler's editingAnnot is no longer the current annotation. It
 * then tears down in-place editing (keyboard, edit view, caret blink, box size and touch point)
 * and lays the view out at its own size. If the page given at construction is current and is
 * either the last page or shown in layout mode 1 without m(), the page may also be moved so that
 * pageRect's top-left lands at getPageViewOrigin.
 */
package app.annot.undo;

import android.graphics.PointF;
import android.graphics.RectF;

import app.res.drawable.ExtensionsManager;

class PageFocusListener implements com.zaltero.sdk.l_2.a_2 {
    final int pageIndex;
    final RectF pageRect;
    final TypewriterAnnotHandler handler;

    PageFocusListener(TypewriterAnnotHandler handler, int pageIndex, RectF pageRect) {
        this.handler = handler;
        this.pageIndex = pageIndex;
        this.pageRect = pageRect;
    }

    @Override
    public void a(com.zaltero.sdk.l_2 result) {
        if (handler.editingAnnot != ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
            handler.editingAnnot = null;
            com.zaltero.uiextensions.utils.UiHelper.hideKeyboardOf(handler.editText);
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getRootView().removeView(handler.editText);
            handler.editing = false;
            handler.textHelper.getBlink().removeCallbacks((Runnable) handler.textHelper.getBlink());
            handler.boxWidth = 0;
            handler.boxHeight = 0;
            handler.lastTouchPoint.set(0, 0);
            handler.pdfView.layout(0, 0, handler.pdfView.getWidth(), handler.pdfView.getHeight());
            if (handler.pdfView.h(pageIndex) && (pageIndex == handler.pdfView.getPageCount() - 1 ||
                    !handler.pdfView.m() && handler.pdfView.getPageLayoutMode() == 1) &&
                    pageIndex == handler.pdfView.getCurrentPage()) {
                // The point is built from f and d for the page and passed through b before it is
                // compared with the screen height.
                PointF ArrowPointInView = new PointF(handler.pdfView.f(pageIndex), handler.pdfView.d(pageIndex));
                handler.pdfView.b(ArrowPointInView, ArrowPointInView, pageIndex);
                // Re-position the page while the box would still fit on screen
                float spaceHeight = com.zaltero.uiextensions.utils.AppDisplay.of(handler.context).screenHeight() - (ArrowPointInView.y - handler.textHelper.getKeyboardOffset());
                // Positive only when the point, less the keyboard offset, is below the height from
                // screenHeight(). For example, 800 - (900 - 200) = 100.
                if (spaceHeight > 0) {
                    handler.pdfView.layout(0, 0, handler.pdfView.getWidth(), handler.pdfView.getHeight());
                    // The keyboard offset is zeroed before getPageViewOrigin is called twice with
                    // the same top-left, once for each coordinate.
                    handler.textHelper.setKeyboardOffset(0);
                    PointF leftTop = new PointF(pageRect.left, pageRect.top);
                    handler.pdfView.b(pageIndex, handler.textHelper.getPageViewOrigin(handler.pdfView, pageIndex, leftTop.x, leftTop.y).x,
                            handler.textHelper.getPageViewOrigin(handler.pdfView, pageIndex, leftTop.x, leftTop.y).y);
                }
            }
        }
    }
}
