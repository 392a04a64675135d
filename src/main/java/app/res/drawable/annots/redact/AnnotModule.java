package app.res.drawable.annots.redact;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.annot.ToolHandler;

/**
 * The handler of redaction annotations (type 27): they are selected like any annotation; applying
 * them is the annotation list's work.
 */
public class AnnotModule implements ToolHandler {
    @Override
    public int getType() {
        return 27;
    }

    @Override
    public RectF getAnnotRect(Annot annot) {
        return com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
    }

    @Override
    public void beginEdit(Annot annot, boolean reRender) {
    }

    @Override
    public void commitEdit(Annot annot, boolean reRender) {
    }

    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        return false;
    }

    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
    }
}
