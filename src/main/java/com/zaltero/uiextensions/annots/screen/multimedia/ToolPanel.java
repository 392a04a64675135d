/*
 * A ViewerTouchListener that lets every touch pass on, since each touch handler returns false, and
 * draws nothing on the page. It holds a popup that getPopup() hands out, possibly null. dismiss()
 * closes the popup only while it is showing, and release() closes it and then drops it.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ViewerTouchListener;

/**
 * The multimedia tool panel: its popup is closed when the view or the document changes.
 */
class ToolPanel implements ViewerTouchListener {
    private final Context context;
    private final PDFViewCtrl pdfView;
    private PopupWindow popup;

    ToolPanel(Context context, PDFViewCtrl pdfView) {
        this.context = context;
        this.pdfView = pdfView;
    }

    PopupWindow getPopup() {
        return popup;
    }

    /**
     * The null and isShowing checks let this run any number of times, including before a popup
     * exists or after release().
     */
    void dismiss() {
        if (popup != null && popup.isShowing())
            popup.dismiss();
    }

    void draw(Canvas canvas) {
    }

    /**
     * Dismissing first keeps a showing popup from being left on screen once the reference to it is
     * gone.
     */
    void release() {
        dismiss();
        popup = null;
    }

    @Override
    public String getType() {
        return "Multimedia Tool Panel";
    }

    @Override
    public void setVisible(boolean visible) {
    }

    /**
     * Returning false here, as in onTouchMove and onTouchUp, leaves the event to the viewer's
     * other handlers.
     */
    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * The page drawing hook ignores pageIndex and forwards to draw(), which is empty.
     */
    @Override
    public void a(int pageIndex, Canvas canvas) {
        draw(canvas);
    }
}
