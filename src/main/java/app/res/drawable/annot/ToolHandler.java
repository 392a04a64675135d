package app.res.drawable.annot;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * The handler of one kind of annotation: the ExtensionsManager hands it the touches on its
 * annotations and the drawing of the pages, and the document manager tells it when one of its
 * annotations is selected (beginEdit) or deselected (commitEdit).
 */
public interface ToolHandler {
    int getType();

    RectF getAnnotRect(Annot annot);

    void beginEdit(Annot annot, boolean reRender);

    void commitEdit(Annot annot, boolean reRender);

    boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot);

    void onDraw(int pageIndex, Canvas canvas);
}
