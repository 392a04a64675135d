/*
 * A press on a character begins a selection on that page, and moves on the same page stretch it.
 * The release opens a quick bar whose items copy the text or, when the document can be edited, add
 * a squiggly or strikeout markup through an undo record. While no selection is active, moves and
 * releases go to the blank-area tool instead. The selection ends when an item is chosen, on a new
 * press, when another tool takes over, or on release. drawSelection paints the selection while it
 * is active.
 */
package app.textselect;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.TextPage;

import java.util.ArrayList;

import app.pdf.annot.TextSelector;
import app.reader.ui.annots.AnnotEventListener;
import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

/**
 * 文本选择工具：按下文字开始选择，拖动扩展，松开后弹出菜单（1 复制，32 波浪线，33 删除线）。
 * A press away from any text clears the selection and is left to the blank-area tool.
 */
public class TextSelectTool implements ViewerTouchListener {
    Context context;
    PDFViewCtrl pdfViewCtrl;
    TextSelector selectionHelper;
    QuickBar propertyBar;
    /**
     * True from a press that hits text until dismissSelection; it decides whether moves and
     * releases belong to this tool or to the blank-area tool.
     */
    boolean selecting;
    /**
     * Page of the current or last selection; -1 before the first one.
     */
    int pageIndex = -1;
    /**
     * Maps display rects to the view; the page view is not transformed beyond the display, so it
     * stays the identity.
     */
    Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private BlankSelectTool blankSelectTool;
    private AnnotEventListener annotListener = new TextSelectAnnotListener(this);
    /**
     * Switching from this tool to another drops any open selection and its quick bar.
     */
    private ExtensionsManager.ToolChangeListener selectionChangeListener = new ExtensionsManager.ToolChangeListener() {
        @Override
        public void onToolChanged(ViewerTouchListener oldTool, ViewerTouchListener currentTool) {
            if (oldTool == TextSelectTool.this)
                dismissSelection();
        }
    };

    public TextSelectTool(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        selectionHelper = new TextSelector(pdfViewCtrl);
        propertyBar = new QuickBar(context, pdfViewCtrl);
        blankSelectTool = new BlankSelectTool(context, pdfViewCtrl, pdfViewCtrl.getUIExtensionsManager());
        // An alpha of 0x4D is about 30 percent, so the text stays readable under the fill.
        paint.setColor(0x4D0066FF);
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().registerAnnotEventListener(annotListener);
    }

    public ExtensionsManager.ToolChangeListener getSelectionChangeListener() {
        return selectionChangeListener;
    }

    public QuickBar getPropertyBar() {
        return propertyBar;
    }

    /**
     * The tool for presses on the page away from text: a release there goes to it.
     */
    public ViewerTouchListener getBlankSelectTool() {
        return blankSelectTool;
    }

    public void release() {
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().unregisterAnnotEventListener(annotListener);
        dismissSelection();
        blankSelectTool.release();
    }

    /**
     * The index of the character under a touch, or -1.
     */
    private int charIndexAt(PDFPage page, int pageIndex, MotionEvent motionEvent) {
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        pdfViewCtrl.a(point, point, pageIndex);
        pdfViewCtrl.c(point, point, pageIndex);
        return new TextPage(page, 0).a(point.x, point.y, 10f);
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        // Only the first finger's down can start a selection; other actions return false.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN)
            return false;
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            int index = charIndexAt(page, pageIndex, motionEvent);
            // Dismissal comes before the index test, so a press off text still clears the old
            // selection, then returns false and leaves the press to other handlers.
            dismissSelection();
            if (index < 0)
                return false;
            this.pageIndex = pageIndex;
            // The selection starts as the single character pressed.
            selectionHelper.selectCharacter(page, index);
            selecting = true;
            pdfViewCtrl.invalidate();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        if (!selecting)
            return blankSelectTool.onTouchMove(pageIndex, motionEvent);
        // The selection stays on the page where it started; moves over another page are not
        // consumed.
        if (pageIndex != this.pageIndex)
            return false;
        try {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            int index = charIndexAt(page, pageIndex, motionEvent);
            // Moves over gaps with no character keep the last extent but are still consumed.
            if (index >= 0) {
                selectionHelper.extendSelection(page, index);
                pdfViewCtrl.invalidate();
            }
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        if (!selecting)
            return blankSelectTool.onTouchUp(pageIndex, motionEvent);
        try {
            // The stored page is used, not the one under the release, so releasing over another
            // page still closes the selection on the page where it was made.
            final PDFPage page = pdfViewCtrl.getDoc().a(this.pageIndex);
            selectionHelper.getSelectedText(page);
            // Item 1 is always offered; 32 and 33 are offered only when the document manager
            // allows edits.
            ArrayList<Integer> items = new ArrayList<>();
            items.add(1);
            if (((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().canEdit()) {
                items.add(32);
                items.add(33);
            }
            propertyBar.setItems(items);
            propertyBar.setListener(new QuickBar.PropertyBarListener() {
                @Override
                public void onItemClick(int itemId) {
                    if (itemId == 1) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(selectionHelper.getText());
                    } else if (itemId == 32) {
                        addSquiggly();
                    } else if (itemId == 33) {
                        addStrikeOut();
                    }
                    // Every item, copy included, ends the selection afterwards.
                    dismissSelection();
                }
            });
            // Converting a copy leaves the rect returned by getBounds unchanged.
            RectF rect = new RectF(selectionHelper.getBounds());
            pdfViewCtrl.d(rect, rect, this.pageIndex);
            pdfViewCtrl.b(rect, rect, this.pageIndex);
            propertyBar.show(rect);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The quad points of the selected lines, in PDF space (top left, top right, bottom left,
     * bottom right of each).
     */
    private float[] quadPoints() {
        ArrayList<RectF> rects = selectionHelper.getRects();
        // There are eight floats per line rect, so three selected lines give 24, and line i fills
        // indices i*8 to i*8+7. A rect with left 10, top 50, right 30, bottom 40 becomes 10,50,
        // 30,50, 10,40, 30,40.
        float[] points = new float[rects.size() * 8];
        for (int i = 0; i < rects.size(); i++) {
            RectF r = rects.get(i);
            float[] quad = {r.left, r.top, r.right, r.top, r.left, r.bottom, r.right, r.bottom};
            System.arraycopy(quad, 0, points, i * 8, 8);
        }
        return points;
    }

    /**
     * The selection's box in PDF space as an android rect (top above bottom).
     */
    private RectF bbox() {
        RectF bounds = selectionHelper.getBounds();
        // The swap puts the helper's bottom in top and its top in bottom: left 10, top 50, right
        // 30, bottom 40 gives RectF(10, 40, 30, 50).
        return new RectF(bounds.left, bounds.bottom, bounds.right, bounds.top);
    }

    private void addSquiggly() {
        // Before redo runs, the record gets a fresh unique name, full opacity and the selection's
        // box, quads and text; a failed redo adds nothing to the undo stack.
        app.annot.command.AnnotUndoRedo record = new app.annot.command.AnnotUndoRedo(pdfViewCtrl);
        record.pageIndex = pageIndex;
        record.annot = com.zaltero.uiextensions.utils.AnnotValues.newUniqueName();
        record.color = PropertyBar.COLORS[10];
        record.opacity = 1f;
        record.bbox = bbox();
        record.quadPoints = quadPoints();
        record.contents = selectionHelper.getText();
        AnnotModule documentManager = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
        // the record's redo makes the markup, and the record undoes it
        if (record.redo())
            documentManager.addUndoItem(record);
    }

    private void addStrikeOut() {
        // Same steps as addSquiggly, but with the strikeout record type, whose name field is nm,
        // and another palette entry.
        annot.edit.AnnotUndoRedo record = new annot.edit.AnnotUndoRedo(pdfViewCtrl);
        record.pageIndex = pageIndex;
        record.nm = com.zaltero.uiextensions.utils.AnnotValues.newUniqueName();
        record.color = PropertyBar.COLORS[12];
        record.opacity = 1f;
        record.bbox = bbox();
        record.quadPoints = quadPoints();
        record.contents = selectionHelper.getText();
        AnnotModule documentManager = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
        if (record.redo())
            documentManager.addUndoItem(record);
    }

    public void dismissSelection() {
        if (selecting) {
            // The bounds are copied before clear so the repaint below still covers where the
            // selection was.
            RectF rect = new RectF(selectionHelper.getBounds());
            selectionHelper.clear();
            selecting = false;
            propertyBar.dismiss();
            if (pdfViewCtrl.h(pageIndex)) {
                pdfViewCtrl.d(rect, rect, pageIndex);
                pdfViewCtrl.b(rect, rect, pageIndex);
                Rect displayRect = new Rect();
                // roundOut widens fractional edges to whole pixels, so no sliver of the old fill
                // stays on screen.
                mapRect(rect, matrix).roundOut(displayRect);
                refreshRect(displayRect);
                pdfViewCtrl.invalidate(displayRect);
            }
        }
    }

    RectF mapRect(RectF rect, Matrix matrix) {
        RectF mapped = new RectF();
        matrix.mapRect(mapped, rect);
        return mapped;
    }

    /**
     * Grows a repaint area by the margin the selection's fill may spill over.
     */
    void refreshRect(Rect rect) {
        // A negative inset grows each side by 4 pixels: (10, 10, 20, 20) becomes (6, 6, 24, 24).
        rect.inset(-4, -4);
    }

    /**
     * Fills the selected lines of the page being selected.
     */
    public void drawSelection(Canvas canvas) {
        // Nothing is drawn while no selection is active.
        if (!selecting || !pdfViewCtrl.h(pageIndex))
            return;
        for (RectF r : selectionHelper.getRects()) {
            RectF rect = new RectF(r);
            // Each rect is copied before conversion, so the helper's list keeps its own values.
            pdfViewCtrl.d(rect, rect, pageIndex);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        blankSelectTool.a(pageIndex, canvas);
    }

    @Override
    public String getType() {
        return "TextSelect Tool";
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
