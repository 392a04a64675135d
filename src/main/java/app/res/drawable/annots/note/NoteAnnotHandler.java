package app.res.drawable.annots.note;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.annot.ToolHandler;

/**
 * The handler of note annotations (type 1): a note is selected by its icon, 20 points square from
 * its top left corner.
 */
public class NoteAnnotHandler implements ToolHandler {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public RectF getAnnotRect(Annot annot) {
        RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
        return new RectF(rect.left, rect.top, rect.left + 20, rect.top - 20);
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
