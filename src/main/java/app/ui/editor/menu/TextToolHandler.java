package app.ui.editor.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.w;

import java.util.ArrayList;

import app.annot.undo.TypewriterAnnotHandler;
import app.annot.undo.TypewriterProperties;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.annots.freetext.TextLayoutHelper;
import app.res.drawable.controls.propertybar.PropertyBar;

/**
 * The typewriter tool: a tap on a page starts a text there, the keyboard types it (drawn in place),
 * and the next tap, or leaving the tool, adds it as a typewriter free text with undo.
 */
public class TextToolHandler implements ViewerTouchListener {
    final Context context;
    final PDFViewCtrl viewCtrl;
    final ExtensionsManager toolManager;
    EditText editText;
    public int lastPageIndex = -1;
    private PointF startPoint;
    private TextLayoutHelper textLayout;
    private String fontName = "Courier";
    private float fontSize = 24;
    private int color = PropertyBar.COLORS[12];

    public TextToolHandler(Context context, PDFViewCtrl viewCtrl) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.toolManager = (ExtensionsManager) viewCtrl.getUIExtensionsManager();
        textLayout = new TextLayoutHelper(context, viewCtrl);
    }

    @Override
    public String getType() {
        return "Typewriter Tool";
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN)
            return false;
        commit();
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        viewCtrl.a(point, point, pageIndex);
        viewCtrl.c(point, point, pageIndex);
        startPoint = point;
        lastPageIndex = pageIndex;
        editText = new EditText(context);
        editText.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        toolManager.getRootView().addView(editText);
        editText.requestFocus();
        w.c(editText);
        viewCtrl.invalidate();
        return true;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return editText != null;
    }

    /**
     * Adds the typed text, if any, as a typewriter whose box holds its lines, and ends the text.
     */
    private void commit() {
        if (editText == null)
            return;
        String text = TextLayoutHelper.normalize(editText.getText().toString());
        w.a(editText);
        toolManager.getRootView().removeView(editText);
        editText = null;
        if (text.trim().length() == 0)
            return;
        PointF origin = new PointF(startPoint.x, startPoint.y);
        viewCtrl.d(origin, origin, lastPageIndex);
        RectF line = new RectF(origin.x, origin.y, viewCtrl.f(lastPageIndex), origin.y);
        ArrayList<String> lines = textLayout.wrapText(viewCtrl, lastPageIndex, line, text, fontName, fontSize);
        int chars = 0;
        for (String l : lines)
            chars = Math.max(chars, l.length());
        // the typewriter's font is monospaced, so a line is as wide as its characters
        float width = textLayout.measureWidth(viewCtrl, lastPageIndex, fontName, fontSize) * (chars + 1);
        RectF box = new RectF(origin.x, origin.y, origin.x + width, origin.y);
        viewCtrl.c(box, box, lastPageIndex);
        box.bottom = box.top - lines.size() * fontSize * 1.2f;
        TypewriterAnnotHandler handler = (TypewriterAnnotHandler) toolManager.getAnnotHandler(3);
        handler.addAnnot(lastPageIndex, new TypewriterProperties(box, text, fontName, fontSize, color, 255), true, null);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        commit();
        lastPageIndex = -1;
    }

    /**
     * Draws the text being typed from where the page was tapped.
     */
    @Override
    public void a(int pageIndex, Canvas canvas) {
        if (editText == null || pageIndex != lastPageIndex)
            return;
        PointF origin = new PointF(startPoint.x, startPoint.y);
        viewCtrl.d(origin, origin, pageIndex);
        textLayout.setTextString(pageIndex, editText.getText().toString(), true);
        textLayout.setStartPoint(origin);
        textLayout.setEditPoint(new PointF());
        textLayout.setMaxRect(viewCtrl.f(pageIndex) - origin.x, viewCtrl.d(pageIndex) - origin.y);
        textLayout.setTextColor(color, 255);
        textLayout.setFont(fontName, fontSize);
        textLayout.setCurrentSelectIndex(editText.getSelectionEnd());
        textLayout.drawText(canvas);
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
