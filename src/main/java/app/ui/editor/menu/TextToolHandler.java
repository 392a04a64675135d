/*
 * Handles one text at a time. onTouchDown first commits any text in progress and then, unless that
 * commit ends the tool, starts a new one at the tap with a hidden EditText that holds the focus
 * and the keyboard. The text is kept in textLayout, which a draws on the tapped page and commit
 * turns into the annotation; startPoint and lastPageIndex tie both to the tap. onResume reads the
 * continuous setting, builds the toolbar and links the property bar to color and opacity, and
 * onPause commits, unlinks and clears the toolbar.
 */
package app.ui.editor.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.KeyboardUtil;
import com.zaltero.uiextensions.utils.UiHelper;

import java.util.ArrayList;

import app.annot.undo.TypewriterAnnotHandler;
import app.annot.undo.TypewriterProperties;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.DrawableIds;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.annots.freetext.FreeTextUtil;
import app.res.drawable.annots.freetext.TextLayoutHelper;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;
import app.res.drawable.controls.propertybar.PropertyBar;

/**
 * The typewriter tool: a tap on a page starts a text there, the keyboard types it (drawn in place),
 * and the next tap, or leaving the tool, adds it as a typewriter free text with undo. Its items on
 * the bottom toolbar open the property bar (colour, opacity), switch continuous creation (kept in
 * the settings; when off, the tool ends after a text is added) and end the tool.
 */
public class TextToolHandler implements ViewerTouchListener {
    final Context context;
    final PDFViewCtrl viewCtrl;
    final ExtensionsManager toolManager;
    EditText editText;
    /**
     * The page of the text being typed; it is reset to -1 in onPause.
     */
    public int lastPageIndex = -1;
    private PointF startPoint;
    private TextLayoutHelper textHelper;
    private String fontName = "Courier";
    private float fontSize = 24;
    private int color = PropertyBar.COLORS[12];
    /**
     * A percentage from 0 to 100; times 255 / 100 it becomes the alpha, so 50 gives 127 with
     * integer division.
     */
    private int opacity = 100;
    final PropertyBar propertyPopup;
    MenuPopupWindow toolbarItem;
    ToolItem toolItem;
    /**
     * Continuous creation: when false, adding a text ends the tool.
     */
    boolean toggleState;
    String textLayout = "";
    RectF textBox = new RectF();
    float lineWidth, scrollOffset;
    boolean cursorAtEnd, pending;
    PointF cursorPoint = new PointF();

    public TextToolHandler(Context context, PDFViewCtrl viewCtrl) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.toolManager = (ExtensionsManager) viewCtrl.getUIExtensionsManager();
        textHelper = new TextLayoutHelper(context, viewCtrl);
        propertyPopup = toolManager.getMainFrame().getPropertyBar();
    }

    int getToggleIcon(boolean continuous) {
        return continuous ? DrawableIds.rd_annot_create_continuously_true_selector
                : DrawableIds.rd_annot_create_continuously_false_selector;
    }

    private void createToolbar() {
        BaseBar bar = toolManager.getMainFrame().getToolbar();
        // The bar is emptied first, so only this tool's three items show.
        bar.removeAllItems();
        toolbarItem = new MenuPopupWindow(this, context);
        // The item's background shows the current colour, and the property listener updates it.
        toolbarItem.getView().setBackgroundColor(color);
        toolbarItem.setOnClickListener(new ShowRectClickListener(this, new Rect()));
        toolItem = new ToolItem(context);
        // The icon follows the toggle state that onResume reads before calling this.
        toolItem.setIcon(getToggleIcon(toggleState));
        toolItem.setOnClickListener(new ToggleClickListener(this));
        ToolItem exitItem = new ToolItem(context);
        exitItem.setImageResource(DrawableIds.rd_annot_create_ok_selector);
        exitItem.setOnClickListener(new HideMenuClickListener(this));
        bar.addItem(toolbarItem, BaseBar.ItemPosition.Position_CENTER);
        bar.addItem(toolItem, BaseBar.ItemPosition.Position_CENTER);
        bar.addItem(exitItem, BaseBar.ItemPosition.Position_CENTER);
    }

    @Override
    public String getType() {
        return "Typewriter Tool";
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        // Only the first finger down starts or ends a text.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN)
            return false;
        // If a text was added while continuous creation is off, the tool ends and this tap starts
        // nothing; if nothing was added, or creation is continuous, the tap goes on to start a new
        // text.
        if (commit() && !toggleState) {
            toolManager.setCurrentToolHandler(null);
            return true;
        }
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        viewCtrl.a(point, point, pageIndex);
        viewCtrl.c(point, point, pageIndex);
        // startPoint keeps the point as the two calls above left it; commit and a read it again.
        startPoint = point;
        lastPageIndex = pageIndex;
        PointF origin = new PointF(point.x, point.y);
        viewCtrl.d(origin, origin, pageIndex);
        // This box's width and height later cap the drawn text in a.
        textBox.set(origin.x, origin.y, viewCtrl.f(pageIndex), viewCtrl.d(pageIndex));
        lineWidth = FreeTextUtil.computeLineWidth(viewCtrl, textBox, 100.0F);
        textLayout = "";
        // A fresh EditText for each text, 1 by 1 pixel, so it takes keyboard input while staying
        // out of sight.
        editText = new EditText(context);
        editText.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        editText.addTextChangedListener(new SearchTextWatcher(this));
        textHelper.setEditCallback(new GestureCallback(this, pageIndex));
        // It must be in the view tree to take focus and show the keyboard.
        toolManager.getRootView().addView(editText);
        editText.requestFocus();
        UiHelper.showKeyboard(editText);
        // From now on onTouchUp reports the touch as handled.
        pending = true;
        viewCtrl.invalidate();
        return true;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return pending;
    }

    /**
     * Adds the typed text, if any, as a typewriter whose box holds its lines (as wide as the line
     * width the layout told), and ends the text. True when a text was added.
     */
    private boolean commit() {
        // No text is in progress.
        if (editText == null)
            return false;
        // Read before the EditText is removed.
        String text = textLayout;
        KeyboardUtil.hideKeyboard(editText, new DismissCallback(this));
        toolManager.getRootView().removeView(editText);
        editText = null;
        // Blank or whitespace-only text adds nothing, though the EditText has still been removed.
        if (text.trim().length() == 0)
            return false;
        PointF origin = new PointF(startPoint.x, startPoint.y);
        viewCtrl.d(origin, origin, lastPageIndex);
        RectF line = new RectF(origin.x, origin.y, origin.x + lineWidth, origin.y);
        // Wrapping at lineWidth gives the lines the box must hold.
        ArrayList<String> lines = textHelper.wrapText(viewCtrl, lastPageIndex, line, text, fontName, fontSize);
        int chars = 0;
        for (String l : lines)
            chars = Math.max(chars, l.length());
        // the typewriter's font is monospaced, so a line is as wide as its characters
        float width = textHelper.measureWidth(viewCtrl, lastPageIndex, fontName, fontSize) * (chars + 1);
        // With a character width of 12 and a longest line of 5 characters, the box is 12 * 6 = 72
        // wide.
        RectF box = new RectF(origin.x, origin.y, origin.x + width, origin.y);
        viewCtrl.c(box, box, lastPageIndex);
        // The height is the line count times fontSize times 1.2, so two lines at 24 make 57.6 and
        // bottom ends up 57.6 below top.
        box.bottom = box.top - lines.size() * fontSize * 1.2f;
        TypewriterAnnotHandler handler = (TypewriterAnnotHandler) toolManager.getAnnotHandler(3);
        // Opacity leaves the 0-100 range here and goes in as 0 to 255.
        handler.addAnnot(lastPageIndex, new TypewriterProperties(box, text, fontName, fontSize, color,
                opacity * 255 / 100), true, null);
        return true;
    }

    @Override
    public void onResume() {
        // Read before createToolbar, which picks the toggle icon from it.
        toggleState = AnnotHelper.of(context).isContinuous();
        createToolbar();
        propertyPopup.reset(3);
        // Properties 1 and 2 are the colour and opacity, matching the listener below.
        propertyPopup.setProperty(1, color);
        propertyPopup.setProperty(2, opacity);
        propertyPopup.setPropertyChangeListener(new PropertyBar.AnnotListener() {
            @Override
            public void onValueChanged(long property, int value) {
                if (property == 1) {
                    color = value;
                    // A new colour also repaints the colour item.
                    toolbarItem.getView().setBackgroundColor(value);
                } else if (property == 2) {
                    opacity = value;
                }
                // Redraws the text in progress with the new values.
                viewCtrl.invalidate();
            }

            @Override
            public void onValueChanged(long property, float value) {
            }
        });
    }

    @Override
    public void onPause() {
        // Leaving the tool adds a typed text instead of dropping it.
        commit();
        lastPageIndex = -1;
        if (propertyPopup.isShowing())
            propertyPopup.dismiss();
        // Unlinked so that later property changes no longer reach this tool.
        propertyPopup.setPropertyChangeListener(null);
        toolManager.getMainFrame().getToolbar().removeAllItems();
    }

    /**
     * Draws the text being typed from where the page was tapped.
     */
    @Override
    public void a(int pageIndex, Canvas canvas) {
        // Draws only while a text is in progress, and only on its page.
        if (editText == null || pageIndex != lastPageIndex)
            return;
        PointF origin = new PointF(startPoint.x, startPoint.y);
        viewCtrl.d(origin, origin, pageIndex);
        textHelper.setTextString(pageIndex, textLayout, true);
        textHelper.setStartPoint(origin);
        textHelper.setEditPoint(new PointF());
        textHelper.setMaxRect(textBox.width(), textBox.height());
        textHelper.setTextColor(color, opacity * 255 / 100);
        textHelper.setFont(fontName, fontSize);
        // The cursor is drawn at the end of the EditText's selection.
        textHelper.setCurrentSelectIndex(editText.getSelectionEnd());
        textHelper.drawText(canvas);
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
