/*
 * Drives the editing of typewriter FreeText annotations on a PDFViewCtrl: selection by tap,
 * dragging the box, typing through an off-screen EditText, property bar changes, and creation,
 * removal and modification through queued AnnotTask objects. beginEdit normalizes and snapshots
 * the annotation, builds a fresh TextLayoutHelper and EditText, and shows the quick bar. onDraw
 * then renders text and caret from shared state: editingAnnot, editing, downPoint/movePoint,
 * lastTouchPoint and extraWidth/extraHeight. Drags, tap-outs and the color, opacity, font and size
 * setters all funnel into redrawAnnot and redrawAnnotFull, which either queue an undo task or
 * write values into the annotation at once. setQuickBar and setPropertyBar must be called before
 * beginEdit, which uses both bars without a null check.
 */
package app.annot.undo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;

import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.annot.freetext.action.AnnotTextWatcher;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.annot.AnnotProperties;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.annots.freetext.FreeTextUtil;
import app.res.drawable.annots.freetext.TextLayoutHelper;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

import java.util.ArrayList;

/**
 * Tool handler for typewriter-style FreeText annotations. beginEdit fills the orig* fields, and
 * they serve two purposes. They are the "old" side of every edit action that redrawAnnotFull builds
 * for the annotation being edited.
 * They are also the values commitEdit writes back when a session is saved without being dirty.
 */
public class TypewriterAnnotHandler implements ToolHandler {
    public Context context;
    public PDFViewCtrl pdfView;
    /**
     * origOpacity is held as an integer from 0 to 255, rounded from u() times 255: a value of 0.5
     * gives (int)(127.5 + 0.5) = 128.
     */
    private int origColor, origOpacity;
    /**
     * Compared with RectF.equals against the new box in commitEdit, so a difference in any edge
     * counts as a change.
     */
    private RectF origRect;
    private float origFontSize;
    private int origFontId;
    /**
     * Set to an empty string when the annotation has none, so commitEdit can call equals on it.
     */
    private String origContents;
    /**
     * Recreated for each session with 1 by 1 layout params. It holds the typed text and the
     * selection that onDraw reads, while the text on screen is painted by textHelper.drawText. The
     * teardown removes it from the content view.
     */
    public EditText editText;
    /**
     * While true, ACTION_DOWN does not arm a drag, a tap inside the box moves the caret, and
     * onDraw skips the dashed border. The teardown in commitEdit sets it back to false.
     */
    public boolean editing;
    /**
     * Set by commitEdit when the typed text differs from the snapshot and by redrawAnnotFull for
     * any non-empty log tag. It is cleared at the end of each commitEdit that does not throw.
     */
    boolean dirty;
    public TextLayoutHelper textHelper;
    /**
     * Drag start and latest clamped drag position. Their difference is the offset that onDraw and
     * updatePropertyBarRect add to the stored box while a drag runs. Both are reset to (0, 0)
     * afterward, so the offset is zero at other times.
     */
    private PointF downPoint;
    private PointF movePoint;
    private Paint borderPaint;
    private ArrayList<Integer> propertyIds;
    /**
     * True only between an accepted ACTION_DOWN and the next ACTION_UP or ACTION_CANCEL;
     * ACTION_MOVE does nothing without it.
     */
    private boolean dragging = false;
    /**
     * This class only ever clears it. While true, commitEdit and dragging dismiss the property
     * bar, and ACTION_UP leaves the quick bar where it is.
     */
    private boolean barShowing;
    /**
     * The last tap inside the box while editing, stored after pdfView.c. (0, 0) stands for no tap:
     * onDraw then skips pdfView.d, and ACTION_CANCEL and the teardown reset it to that.
     */
    protected PointF lastTouchPoint = new PointF(0, 0);
    /**
     * Refreshed on each onDraw of the edited annotation. The border, the drag repaint area and the
     * font setters widen their rectangles by it.
     */
    float cursorWidth;
    /**
     * Size of the edit box, measured from the annotation's left and top edges. commitEdit, the
     * tap-out path and dragging build the new rectangle from it, and the teardown sets both to 0.
     */
    public float boxWidth, boxHeight;
    public RectF tmpRect = new RectF();
    public Annot editingAnnot;
    QuickBar quickBar;
    PropertyBar propertyBar;
    private PropertyBar.AnnotListener barListener;
    /**
     * Taken from AnnotHelper.selectionMargin(). It is added, together with cursorWidth, around the
     * areas repainted for drags and font changes.
     */
    int margin;
    /**
     * When true, onDraw puts the caret one index past the EditText's selection end.
     */
    public boolean caretAtEnd = false;
    /**
     * Shortfalls left by the last direct redraw. onDraw widens the text area by extraWidth.
     * ACTION_UP adds extraWidth to the rewrap box's right edge and subtracts extraHeight from its
     * bottom. beginEdit resets both to 0.
     */
    float extraWidth = 0f, extraHeight = 0f;

    public PropertyBar getPropertyBar() {
        return propertyBar;
    }

    /**
     * Sets up the anti-aliased, dashed stroke paint for the selection border; onDraw sets its
     * color on each draw. No bar, helper or editor is created here.
     */
    protected TypewriterAnnotHandler(Context context, PDFViewCtrl pdfView) {
        this.context = context;
        this.pdfView = pdfView;
        downPoint = new PointF();
        movePoint = new PointF();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setPathEffect(AnnotHelper.selectionDash());
        borderPaint.setStrokeWidth(AnnotHelper.of(context).selectionWidth());

        propertyIds = new ArrayList<Integer>();
        margin = AnnotHelper.selectionMargin();

        editingAnnot = null;
    }

    /**
     * Refills the quick bar ids in the order 5, 6, 18, 2. If the document cannot be edited the
     * list stays empty. Otherwise 6 and 18 are always added, and 5 and 2 only when the annotation
     * is neither read-only nor locked, so a locked annotation gets [6, 18].
     */
    private void buildPropertyIds(Annot annot) {
        propertyIds.clear();

        if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().canEdit()) {
            if (!AnnotHelper.isReadOnly(annot) && !AnnotHelper.isLocked(annot))
                propertyIds.add(5);
            propertyIds.add(6);
            propertyIds.add(18);

            if (!AnnotHelper.isReadOnly(annot) && !AnnotHelper.isLocked(annot))
                propertyIds.add(2);
        }
    }

    /**
     * Called by beginEdit before quickBar.show. Each session installs a new AnnotStateListener
     * bound to that session's annotation.
     */
    private void setupPropertyBar(Annot annot) {
        buildPropertyIds(annot);
        quickBar.setItems(propertyIds);
        AnnotStateListener annotState = new AnnotStateListener(this, annot);
        quickBar.setListener(annotState);
    }

    public void setPropertyBar(PropertyBar propertyBar) {
        this.propertyBar = propertyBar;
    }

    public QuickBar getQuickBar() {
        return quickBar;
    }

    public void setQuickBar(QuickBar quickBar) {
        this.quickBar = quickBar;
    }

    /**
     * setFontOf hands this listener to the property bar during beginEdit, so it must be set before
     * a session starts for that session to use it.
     */
    void setBarListener(PropertyBar.AnnotListener l) {
        this.barListener = l;
    }

    /**
     * Opens a session in a fixed order. It resets the shortfalls, builds a new helper and
     * EditText, normalizes and writes back the appearance, and fills the orig* snapshot. It then
     * shows the quick bar, fills the property bar, attaches the editor listeners and sets
     * editingAnnot. A b_2 in the first block skips the rest of that block, but startEditor and the
     * editingAnnot step still run.
     */
    @Override
    public void beginEdit(Annot annot, boolean selectAll) {
        extraWidth = 0;
        extraHeight = 0;
        textHelper = new TextLayoutHelper(context, pdfView);
        editText = new EditText(context);
        editText.setLayoutParams(new ViewGroup.LayoutParams(1, 1));

        try {
            // The text is set before startEditor attaches the AnnotTextWatcher, so loading the
            // stored contents does not reach the watcher.
            editText.setText(annot.d());
            FreeText freeText = (FreeText) annot;
            DefaultAppearance eda = freeText.B();
            Font font = eda.c();
            // fontId stays 0 when there is no font or font.b() is true. In that case flag value 7
            // is written, and the font for id 0 is applied below.
            int fontId = 0;
            if (font != null && !font.b()) {
                fontId = textHelper.fontIdOf(eda, pdfView.getDoc());
            } else {
                eda.a(7);
            }
            // When eda.e() is 0, 24.0f is written before the snapshot, so origFontSize, read from
            // e() below, is not 0 on this path.
            if (eda.e() == 0) {
                eda.a(24.0f);
            }
            eda.a(textHelper.fontForId(fontId));
            // The normalized appearance is written back and o() is called before the snapshot, so
            // the orig* values match the annotation after normalization, not before.
            freeText.a(eda);
            freeText.o();

            DefaultAppearance attr = freeText.B();
            origColor = attr.d();
            origOpacity = (int) (freeText.u() * 255 + 0.5f);
            origRect = UiHelper.fromPdfRect(annot.j());
            origFontId = textHelper.fontIdOf(attr, pdfView.getDoc());
            origFontSize = attr.e();
            origContents = annot.d();
            if (origContents == null)
                origContents = "";
            int pageIndex = annot.i().g();

            RectF bbox = UiHelper.fromPdfRect(annot.j());
            // The rectangle goes through pdfView.d and then pdfView.b, and that result positions
            // the quick bar.
            pdfView.d(bbox, bbox, pageIndex);
            RectF editBox = new RectF(bbox);
            pdfView.b(editBox, editBox, pageIndex);
            setupPropertyBar(annot);
            quickBar.show(editBox);

            // Loads the property bar from the annotation as just normalized and installs
            // barListener on it.
            setFontOf(freeText);

        } catch (b_2 e) {
            e.printStackTrace();
        }

        // Reached even when the block above threw, so every session gets its editor listeners.
        startEditor(annot);

        try {
            RectF rectF = UiHelper.fromPdfRect(annot.j());
            int pageIndex = annot.i().g();
            // If pdfView.h(pageIndex) is true, the box is first passed to pdfView.a, and
            // editingAnnot is set only when this annotation is still the current one. Otherwise
            // editingAnnot is set without that check.
            if (pdfView.h(pageIndex)) {
                pdfView.d(rectF, rectF, pageIndex);
                pdfView.a(pageIndex, AnnotValues.roundOut(rectF));
                if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot())
                    editingAnnot = annot;
            } else {
                editingAnnot = annot;
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * The editor's listeners: the layout of the text being edited and the typing.
     */
    protected void startEditor(Annot annot) {
        // Each session makes a new PropertyBarSetup and a new AnnotTextWatcher, both bound to the
        // annotation being edited.
        textHelper.setEditCallback(new PropertyBarSetup(this, annot));

        editText.addTextChangedListener(new AnnotTextWatcher(this, annot));
    }

    /**
     * The task that ends the editing once the change is written (PageFocusListener).
     */
    protected com.zaltero.sdk.l_2 endEditTask(int pageIndex, RectF rectF) {
        PageFocusListener refresh = new PageFocusListener(this, pageIndex, rectF);
        return new CallbackTask(this, refresh);
    }

    /**
     * Ends a session. When the page exists and page.c() is false, there are three outcomes. An
     * empty EditText removes the annotation. Otherwise, text that changed is rewrapped to the box
     * size, and with save set the result is redrawn if dirty or the snapshot is written back if
     * not. The editor is then handed to endEditTask or torn down at once.
     */
    @Override
    public void commitEdit(Annot annot, boolean save) {
        // Both bars are dismissed first, so they close even when a later step throws.
        quickBar.dismiss();
        if (barShowing) {
            barShowing = false;
            propertyBar.dismiss();
        }
        try {
            PDFPage page = annot.i();
            // A null page, or one where page.c() is true, skips all saving and goes straight to
            // the teardown in the outer else.
            if (page != null && !page.c()) {
                int pageIndex = page.g();
                DefaultAppearance attr = ((FreeText) annot).B();
                // This branch ignores save. doCommitEdit always runs with addUndo true and the
                // snapshot as undo data, and the code after it still decides between endEditTask
                // and teardown.
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    // an emptied typewriter annotation is removed
                    doCommitEdit(annot, true, true, null);
                } else {
                    RectF bbox;
                    String contents;
                    // Only text that differs from the snapshot marks the session dirty here. Other
                    // changes count only if redrawAnnotFull already set dirty.
                    if (editText != null && !editText.getText().toString().equals(origContents)) {
                        dirty = true;
                        RectF annotRect = UiHelper.fromPdfRect(annot.j());
                        pdfView.d(annotRect, annotRect, pageIndex);
                        // The new box keeps the annotation's left and top and takes boxWidth by
                        // boxHeight. A copy is taken before pdfView.c and passed to layoutText.
                        bbox = new RectF(annotRect.left, annotRect.top, annotRect.left + boxWidth,
                                annotRect.top + boxHeight);
                        RectF pageViewRect = new RectF(bbox);
                        pdfView.c(bbox, bbox, pageIndex);
                        String text = editText.getText().toString();
                        int fontId = textHelper.fontIdOf(attr, pdfView.getDoc());
                        float fontSize = attr.e();
                        ArrayList<String> subStrings = textHelper.layoutText(pdfView, pageIndex, pageViewRect, text,
                                textHelper.fontType(fontId), fontSize, ((FreeText) annot).D(), editing);
                        // Lines are joined with a carriage return after each line except the last,
                        // unless the line already ends in '\n' or '\r'. For example, ["ab",
                        // "cd\n", "ef"] becomes "ab\rcd\nef".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < subStrings.size(); i++) {
                            sb.append(subStrings.get(i));
                            if (i != subStrings.size() - 1 && sb.charAt(sb.length() - 1) != '\n'
                                    && sb.charAt(sb.length() - 1) != '\r')
                                sb.append("\r");
                        }
                        contents = sb.toString();
                    } else {
                        // Unchanged text keeps the stored rectangle and contents, so the box is
                        // not resized to boxWidth and boxHeight.
                        bbox = UiHelper.fromPdfRect(annot.j());
                        contents = annot.d();
                    }
                    if (save) {
                        if (dirty) {
                            // isModify is true when color, rounded opacity, box, contents, font
                            // size or font id differs from the snapshot. It becomes
                            // redrawAnnotFull's notify flag, so a real change queues an undoable
                            // edit task, while a dirty session that ends unchanged is written
                            // directly.
                            boolean isModify = origColor != attr.d()
                                    || origOpacity != (int) (((FreeText) annot).u() * 255 + 0.5f)
                                    || !origRect.equals(bbox) || !origContents.equals(contents)
                                    || origFontSize != attr.e()
                                    || origFontId != textHelper.fontIdOf(attr, pdfView.getDoc());
                            redrawAnnot(pageIndex, annot, bbox, attr.d(),
                                    (int) (((FreeText) annot).u() * 255 + 0.5f),
                                    textHelper.fontIdOf(attr, pdfView.getDoc()), attr.e(), contents, isModify);
                        } else {
                            attr.b(origColor);
                            ((FreeText) annot).a(origOpacity / 255f);
                            annot.a(UiHelper.toPdfRect(origRect));
                            attr.a(origFontSize);
                            attr.a(textHelper.fontForId(origFontId));
                            ((FreeText) annot).a(attr);
                            annot.a(origContents);
                            annot.o();
                        }
                    }
                }
                // With the page passing pdfView.h and save set, the box is passed to pdfView.a and
                // the task from endEditTask is queued in place of the teardown in the else branch.
                if (pdfView.h(pageIndex) && save) {
                    RectF rectF = UiHelper.fromPdfRect(annot.j());
                    pdfView.d(rectF, rectF, pageIndex);
                    pdfView.a(pageIndex, AnnotValues.roundOut(rectF));
                    pdfView.a(endEditTask(pageIndex, rectF));
                } else {
                    // Teardown, repeated below for a missing page. Zeroing the box size and the
                    // tap point keeps a later session from starting with old geometry.
                    editingAnnot = null;
                    UiHelper.hideKeyboardOf(editText);
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getContentView().removeView(editText);
                    editing = false;
                    textHelper.getHandler().removeCallbacks((Runnable) textHelper.getHandler());
                    boxWidth = 0;
                    boxHeight = 0;
                    lastTouchPoint.set(0, 0);
                }
            } else {
                editingAnnot = null;
                UiHelper.hideKeyboardOf(editText);
                ((ExtensionsManager) pdfView.getUIExtensionsManager()).getContentView().removeView(editText);
                editing = false;
                textHelper.getHandler().removeCallbacks((Runnable) textHelper.getHandler());
                boxWidth = 0;
                boxHeight = 0;
                lastTouchPoint.set(0, 0);
            }
            // Reached on every path that does not throw, including the empty-text removal, so
            // dirty does not carry into the next session.
            dirty = false;
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports every annotation as selectable; canSelect is the check that excludes the current
     * one.
     */
    public boolean isSelectable(Annot annot) {
        return true;
    }

    /**
     * False only for the annotation AnnotHelper.isCurrent matches against the current one.
     */
    public boolean canSelect(Annot annot) {
        return !AnnotHelper.isCurrent(((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                .getCurrentAnnot(), annot);
    }

    /**
     * Type code 3, the same value addAnnot passes to page.a and AnnotHelper.asType when it creates
     * an annotation.
     */
    @Override
    public int getType() {
        return 3;
    }

    /**
     * Returns null when annot.j() throws b_2; containsPoint treats that as a miss.
     */
    @Override
    public RectF getAnnotRect(Annot annot) {
        try {
            return UiHelper.fromPdfRect(annot.j());
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tests the point against the annotation's rectangle after pdfView.d for its page. If the page
     * lookup throws, the rectangle from getAnnotRect is tested as it is.
     */
    public boolean containsPoint(Annot annot, PointF point) {
        RectF rectF = getAnnotRect(annot);
        if (rectF == null) {
            return false;
        }
        try {
            int pageIndex = annot.i().g();
            pdfView.d(rectF, rectF, pageIndex);
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return rectF.contains(point.x, point.y);
    }

    protected void clearBarListener() {
        barListener = null;
    }

    /**
     * onTouchUp below does the same pdfView.a step and calls the same handleTouchDown.
     */
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent, Annot annot) {
        PointF pdfPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        pdfView.a(pdfPoint, pdfPoint, pageIndex);
        return handleTouchDown(pageIndex, pdfPoint, annot);
    }

    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent, Annot annot) {
        PointF pdfPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        pdfView.a(pdfPoint, pdfPoint, pageIndex);
        return handleTouchDown(pageIndex, pdfPoint, annot);
    }

    /**
     * A tap on an annotation other than the current one makes it current. On the current one, a
     * tap inside the box while editing moves the caret and shows the keyboard. A tap outside the
     * box on its page, with text that differs from annot.d(), writes the box size and text
     * directly and deselects. Anything else, including a tap on another page, only deselects.
     * Returns true unless b_2 is thrown.
     */
    private boolean handleTouchDown(int pageIndex, PointF pdfPoint, Annot annot) {
        try {
            if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                    .getCurrentAnnot()) {
                if ((pageIndex == annot.i().g() && containsPoint(annot, pdfPoint)) && editing) {
                    PointF tmpPdfPoint = new PointF(pdfPoint.x, pdfPoint.y);
                    // The tap is stored after pdfView.c. onDraw passes it through pdfView.d before
                    // giving it to the helper as the edit point.
                    pdfView.c(tmpPdfPoint, tmpPdfPoint, pageIndex);
                    lastTouchPoint.set(tmpPdfPoint.x, tmpPdfPoint.y);
                    textHelper.refreshCaret();
                    RectF rectF = UiHelper.fromPdfRect(annot.j());
                    pdfView.d(rectF, rectF, pageIndex);
                    pdfView.b(rectF, rectF, pageIndex);
                    pdfView.invalidate(AnnotValues.roundOut(rectF));
                    UiHelper.showKeyboard(editText);
                    return true;
                } else if ((pageIndex == annot.i().g() && !containsPoint(annot, pdfPoint))
                        && editText != null && !editText.getText().toString().equals(annot.d())) {
                    RectF bbox = UiHelper.fromPdfRect(annot.j());
                    pdfView.d(bbox, bbox, pageIndex);
                    // The box keeps the current left and top and takes boxWidth by boxHeight. Its
                    // edges are passed to the fxcrt RectF in the order left, bottom, right, top.
                    RectF newRect = new RectF(bbox.left, bbox.top, bbox.left + boxWidth, bbox.top
                            + boxHeight);
                    pdfView.c(newRect, newRect, pageIndex);
                    annot.a(new com.zaltero.sdk.common.fxcrt.RectF(newRect.left, newRect.bottom, newRect.right,
                            newRect.top));
                    DefaultAppearance attr = ((FreeText) annot).B();
                    // isModify false makes this a direct write with no undo task. The raw EditText
                    // text is written, not rewrapped as in commitEdit.
                    redrawAnnot(pageIndex, annot, UiHelper.fromPdfRect(annot.j()), attr.d(),
                            (int) (((FreeText) annot).u() * 255), textHelper.fontIdOf(attr,
                                    pdfView.getDoc()), attr.e(), editText.getText().toString(),
                            false);
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                            .setCurrentAnnot((Annot) null);
                } else {
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                            .setCurrentAnnot((Annot) null);
                }
                return true;
            } else {
                ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                        .setCurrentAnnot(annot);
                return true;
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Moves the current annotation by dragging, but only while not editing. ACTION_DOWN on the box
     * arms the drag, and ACTION_MOVE repaints the old and new positions and moves the quick bar.
     * ACTION_UP rewraps the text into the moved box and redraws it, and ACTION_CANCEL drops the
     * drag. Only ACTION_UP changes the annotation; before that only movePoint moves.
     */
    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        final PointF pdfPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        PointF distXY = new PointF();
        // The point used for the hit test and for dx and dy is read from distXY, not from
        // pdfPoint.
        pdfView.a(pdfPoint, distXY, pageIndex);
        float dx = distXY.x, dy = distXY.y;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager())
                            .getDocumentManager().getCurrentAnnot()
                            && pageIndex == annot.i().g()
                            && containsPoint(annot, distXY) && !this.editing) {
                        // downPoint and movePoint start equal, so the offset stays zero until the
                        // first move.
                        downPoint.set(dx, dy);
                        movePoint.set(dx, dy);
                        dragging = true;
                        return true;
                    }
                } catch (b_2 e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    if (dragging && pageIndex == annot.i().g()) {
                        if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager())
                                .getDocumentManager().getCurrentAnnot() && !this.editing) {
                            // A move to the same point does nothing but still returns true.
                            if (dx != movePoint.x || dy != movePoint.y) {
                                RectF bbox = UiHelper.fromPdfRect(annot.j());
                                pdfView.d(bbox, bbox, pageIndex);
                                // The box is built from the stored left and top plus boxWidth and
                                // boxHeight, and widened by cursorWidth on both sides. It has the
                                // same shape as the border in onDraw.
                                bbox.set(bbox.left - cursorWidth, bbox.top, bbox.left + boxWidth
                                        + cursorWidth, bbox.top + boxHeight);

                                // invalidRect
                                RectF invalidRect = new RectF(bbox);
                                RectF fromRect = new RectF(bbox);
                                // invalidRect sits at the previous offset and fromRect at the new
                                // one, so together they cover the area to erase and the area to
                                // paint.
                                invalidRect.offset(movePoint.x - downPoint.x, movePoint.y
                                        - downPoint.y);
                                fromRect.offset(dx - downPoint.x, dy - downPoint.y);

                                float offsetX = 0;
                                float offsetY = 0;
                                // keep the rect inside the page
                                // left
                                float deltaX = 2;
                                // Clamps the moved box to the page, using deltaX from
                                // FreeTextUtil.pageMargin seeded with 2. With deltaX 2, a left
                                // edge at -5 gives offsetX = 5 + 2 = 7. With 600 from
                                // pdfView.f(pageIndex), a right edge at 610 gives offsetX = 600 -
                                // 610 - 2 = -12, so the right check wins when both sides overflow.
                                deltaX = FreeTextUtil.pageMargin(pdfView,
                                        annot.i().g(), deltaX);
                                if (fromRect.left < deltaX) {
                                    offsetX = -fromRect.left + deltaX;
                                }
                                // top
                                if (fromRect.top < deltaX) {
                                    offsetY = -fromRect.top + deltaX;
                                }
                                // right
                                if (fromRect.right > pdfView.f(pageIndex)
                                        - deltaX) {
                                    offsetX = pdfView.f(pageIndex)
                                            - fromRect.right - deltaX;
                                }
                                // bottom
                                if (fromRect.bottom > pdfView.d(pageIndex)
                                        - deltaX) {
                                    offsetY = pdfView.d(pageIndex)
                                            - fromRect.bottom - deltaX;
                                }
                                // top and bottom
                                if (fromRect.top < deltaX
                                        && fromRect.bottom > pdfView.d(pageIndex)
                                        - deltaX) {
                                    // When the box overflows both top and bottom, this last
                                    // assignment brings the top back inside, so the top edge wins
                                    // vertically.
                                    offsetY = -fromRect.top + deltaX;
                                }
                                fromRect.offset(offsetX, offsetY);

                                // The union is grown by margin plus cursorWidth on each side,
                                // passed through pdfView.b and then invalidated.
                                invalidRect.union(fromRect);

                                // invalidRectF
                                invalidRect.inset(-margin - cursorWidth, -margin
                                        - cursorWidth);
                                pdfView
                                        .b(invalidRect, invalidRect, pageIndex);

                                pdfView.invalidate(AnnotValues
                                        .roundOut(invalidRect));

                                // propertyRect
                                RectF propertyRect = new RectF(fromRect);
                                pdfView.b(propertyRect, propertyRect, pageIndex);

                                // quickbar
                                if (quickBar.isShowing()) {
                                    // During the drag the quick bar is hidden and only its
                                    // rectangle is updated; ACTION_UP shows it again.
                                    quickBar.dismiss();
                                    quickBar.updateRect(propertyRect);
                                }
                                // property bar
                                if (barShowing) {
                                    propertyBar.dismiss();
                                }

                                // movePoint keeps the clamped position, so the next move and
                                // onDraw use the clamped box, not the raw touch.
                                movePoint.set(dx, dy);
                                movePoint.offset(offsetX, offsetY);
                            }
                            return true;
                        }
                    }
                } catch (b_2 e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
                try {
                    // The drag completes only if it was armed and the annotation is still current
                    // and on this page. Otherwise the drag state is dropped and false is returned.
                    if (dragging
                            && annot == ((ExtensionsManager) pdfView
                            .getUIExtensionsManager()).getDocumentManager()
                            .getCurrentAnnot() && pageIndex == annot
                            .i().g()) {
                        RectF rectF = UiHelper.fromPdfRect(annot.j());
                        pdfView.d(rectF, rectF, pageIndex);
                        RectF propertyRect = new RectF(rectF);
                        // The final box is the stored one shifted by the total clamped drag
                        // offset.
                        propertyRect.offset(movePoint.x - downPoint.x, movePoint.y
                                - downPoint.y);
                        RectF propertyViewRect = new RectF(propertyRect);
                        pdfView.b(propertyViewRect, propertyViewRect,
                                pageIndex);
                        // The quick bar is moved or shown at the new place unless the property bar
                        // is showing.
                        if (!barShowing) {
                            if (quickBar.isShowing()) {
                                quickBar.updateRect(propertyViewRect);
                            } else {
                                quickBar.show(propertyViewRect);
                            }
                        }
                        pdfView.c(propertyRect, propertyRect, pageIndex);
                        DefaultAppearance attr = ((FreeText) annot).B();
                        // Exact float comparison, so any nonzero offset leads to a rewrap and
                        // redraw.
                        if (!downPoint.equals(movePoint.x, movePoint.y)) {
                            RectF bbox = new RectF(propertyRect);
                            pdfView.d(bbox, bbox, pageIndex);
                            // The rewrap box uses the shortfalls left by the previous direct
                            // redraw.
                            bbox.right += extraWidth;
                            bbox.bottom -= extraHeight;
                            int fontId = textHelper.fontIdOf(attr, pdfView.getDoc());
                            float fontSize = attr.e();

                            // Lines are joined as in commitEdit: a carriage return after each line
                            // except the last, unless the line already ends in '\n' or '\r'.
                            ArrayList<String> subStrings = textHelper.wrapText(pdfView, pageIndex, bbox, annot.d(),
                                    textHelper.fontType(fontId), fontSize);
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < subStrings.size(); i++) {
                                sb.append(subStrings.get(i));
                                char last = sb.charAt(sb.length() - 1);
                                if (i != subStrings.size() - 1 && last != '\n' && last != '\r')
                                    sb.append("\r");
                            }
                            String newContent = sb.toString();
                            // The EditText gets the rewrapped text first. The annotation is then
                            // redrawn directly at propertyRect, with isModify false.
                            editText.setText(newContent);
                            redrawAnnot(pageIndex, annot, propertyRect, attr.d(),
                                    (int) (((FreeText) annot).u() * 255), fontId, fontSize,
                                    newContent, false);
                        }

                        dragging = false;
                        downPoint.set(0, 0);
                        movePoint.set(0, 0);
                        return true;
                    } else {
                        dragging = false;
                        downPoint.set(0, 0);
                        movePoint.set(0, 0);
                    }

                    return false;
                } catch (b_2 e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_UP, cancel also clears the last tap point.
                dragging = false;
                downPoint.set(0, 0);
                movePoint.set(0, 0);
                lastTouchPoint.set(0, 0);
                return false;
        }
        return false;
    }

    /**
     * Returns at once unless the current annotation is a FreeText, this handler is current,
     * editingAnnot is the same annotation and the page matches. The helper is set up from the
     * annotation on every frame before drawText, so property changes appear on the next draw.
     */
    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null || !(currentAnnot instanceof FreeText)
                || ((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() != this)
            return;

        try {
            if (AnnotHelper.isSameAnnot(editingAnnot, currentAnnot)
                    && currentAnnot.i().g() == pageIndex) {
                canvas.save();
                // cursorWidth is recomputed each frame as the width of a 10-wide rectangle after
                // pdfView.d.
                Rect cursorRect = new Rect(0, 0, 10, 0);
                RectF cursorRectF = new RectF(cursorRect);
                pdfView.d(cursorRectF, cursorRectF, pageIndex);
                cursorWidth = cursorRectF.width();
                RectF fillRect = new RectF();
                RectF bbox = UiHelper.fromPdfRect(currentAnnot.j());
                pdfView.d(bbox, bbox, pageIndex);
                // The drag offset is added, so the text follows the touch during a move before the
                // annotation itself changes.
                bbox.offset(movePoint.x - downPoint.x, movePoint.y - downPoint.y);

                PointF lastPoint = new PointF(this.lastTouchPoint.x, this.lastTouchPoint.y);
                // A tap point of (0, 0) is passed on unchanged, since it means no tap.
                if (lastPoint.x != 0 || lastPoint.y != 0) {
                    pdfView.d(lastPoint, lastPoint, pageIndex);
                }
                textHelper.setTextString(pageIndex, currentAnnot.d(), editing);
                textHelper.setStartPoint(new PointF(bbox.left, bbox.top));
                textHelper.setEditPoint(lastPoint);
                // The text may run past the box by extraWidth plus cursorWidth, and down to
                // pdfView.d(pageIndex) minus the box top.
                float width = bbox.width() + extraWidth + cursorWidth;
                textHelper.setMaxRect(width, pdfView.d(pageIndex) - bbox.top);
                DefaultAppearance attr = ((FreeText) currentAnnot).B();
                // u() times 100 is truncated to a percent before percentToAlpha: 0.5 gives 50.
                int opacity = (int) (((FreeText) currentAnnot).u() * 100);
                textHelper.setTextColor(attr.d(), AnnotValues.percentToAlpha(opacity));
                textHelper.setFont(textHelper.fontType(textHelper.fontIdOf(attr, pdfView.getDoc())),
                        attr.e());
                if (caretAtEnd)
                    textHelper.setCurrentSelectIndex(editText.getSelectionEnd() + 1);
                else
                    textHelper.setCurrentSelectIndex(editText.getSelectionEnd());

                textHelper.setCaretVisible(true);
                textHelper.drawText(canvas);
                if (!editing) {
                    // The dashed border is drawn only when not typing, in the same shape as the
                    // drag box in onTouchEvent.
                    fillRect
                            .set(bbox.left - cursorWidth, bbox.top, bbox.left + boxWidth
                                    + cursorWidth, bbox.top + boxHeight);

                    // ORing with 0xff000000 sets full alpha: 0x00FF0000 becomes 0xFFFF0000.
                    int argbColor = attr.d() | 0xff000000;
                    borderPaint.setColor(argbColor);
                    canvas.drawRect(fillRect, borderPaint);

                }
                canvas.restore();
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the quick bar on the current annotation, shifted by any drag offset. It does nothing
     * while typing, when another handler is current, or when pdfView.h is false for the
     * annotation's page. A showing property bar gets the same rectangle after UiHelper.fitInView
     * against the content view.
     */
    public void updatePropertyBarRect(Canvas canvas) {
        Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null
                || ((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() != this
                || editing)
            return;

        try {
            tmpRect = UiHelper.fromPdfRect(currentAnnot.j());
            int pageIndex = currentAnnot.i().g();
            if (pdfView.h(pageIndex)) {
                pdfView.d(tmpRect, tmpRect, pageIndex);
                tmpRect.offset(movePoint.x - downPoint.x, movePoint.y - downPoint.y);
                pdfView.b(tmpRect, tmpRect, pageIndex);
                quickBar.updateRect(tmpRect);
                if (propertyBar.isShowing()) {
                    RectF tmpRect2 = UiHelper.fitInView(
                            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getContentView(),
                            tmpRect);
                    propertyBar.updateRect(tmpRect2);
                }

            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * opacity is a percent. The redraw runs only when percentToAlpha(opacity) differs from u()
     * times 255 truncated. It keeps box, color, font, size and contents, and writes directly with
     * no undo task.
     */
    public void setOpacity(int opacity) {
        final Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null)
            return;
        try {
            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this
                    && AnnotValues.percentToAlpha(opacity) != (int) (((FreeText) currentAnnot).u() * 255)) {
                int pageIndex = currentAnnot.i().g();
                DefaultAppearance attr = ((FreeText) currentAnnot).B();
                redrawAnnot(pageIndex, currentAnnot, UiHelper.fromPdfRect(currentAnnot.j()),
                        attr.d(), AnnotValues.percentToAlpha(opacity), textHelper.fontIdOf(attr,
                                pdfView.getDoc()), attr.e(), currentAnnot.d(), false);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the property bar for a session. It sets editability from read-only and locked, passes
     * a copy of the color palette, and fills keys 1, 2, 8 and 16 from the annotation. Then it
     * resets the bar with mask 27 and installs barListener. Opacity is rounded as in the snapshot,
     * so 0.5 is shown as alphaToPercent(128).
     */
    private void setFontOf(FreeText freeText) {
        propertyBar.setEditable(!AnnotHelper.isReadOnly(freeText) && !AnnotHelper.isLocked(freeText));
        int[] colors = PropertyBar.COLORS;
        int[] colorsCopy = new int[colors.length];
        System.arraycopy(colors, 0, colorsCopy, 0, colorsCopy.length);
        colorsCopy[0] = PropertyBar.COLORS[0];
        propertyBar.setColors(colorsCopy);
        try {
            DefaultAppearance attr = freeText.B();
            propertyBar.setProperty(1L, attr.d());
            propertyBar.setProperty(2L, AnnotValues.alphaToPercent((int) (freeText.u() * 255 + 0.5f)));
            propertyBar.setPropertyString(8L, textHelper.fontType(textHelper.fontIdOf(attr, pdfView.getDoc())));
            propertyBar.setProperty(16L, attr.e());
        } catch (b_2 e) {
            e.printStackTrace();
        }
        propertyBar.setArrowVisible(false);
        propertyBar.reset(getSupportedProperties());
        propertyBar.setPropertyChangeListener(barListener);
    }

    /**
     * Redraws directly with only the color replaced. It is skipped when the color already matches
     * or this handler is not current.
     */
    public void setFontColor(int color) {
        final Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null)
            return;
        try {
            DefaultAppearance attr = ((FreeText) currentAnnot).B();
            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this
                    && color != attr.d()) {
                redrawAnnot(currentAnnot.i().g(), currentAnnot,
                        UiHelper.fromPdfRect(currentAnnot.j()), color,
                        (int) (((FreeText) currentAnnot).u() * 255), textHelper.fontIdOf(attr,
                                pdfView.getDoc()), attr.e(), currentAnnot.d(), false);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the id from fontIdByName differs from the annotation's. The box is widened to the
     * right, keeping left, top and bottom, to at least the width from textHelper.measureWidth. The
     * old area plus margin and cursorWidth is invalidated, and the widened box goes through
     * pdfView.c to become the bbox of a direct redraw.
     */
    public void setFontName(String fontName) {
        final Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null)
            return;
        try {
            DefaultAppearance attr = ((FreeText) currentAnnot).B();
            int fontId = textHelper.fontIdByName(fontName);
            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this
                    && fontId != textHelper.fontIdOf(attr, pdfView.getDoc())) {
                int pageIndex = currentAnnot.i().g();
                RectF freeTextRect = UiHelper.fromPdfRect(currentAnnot.j());
                pdfView.d(freeTextRect, freeTextRect, pageIndex);
                float width = textHelper.measureWidth(pdfView, pageIndex, fontName, attr.e());
                // The box only grows here: a measured width at or below the current width leaves
                // it as it is.
                if (freeTextRect.width() < width)
                    freeTextRect.set(freeTextRect.left, freeTextRect.top, freeTextRect.left + width,
                            freeTextRect.bottom);
                RectF propertyRect = new RectF(freeTextRect);

                freeTextRect.inset(-margin - cursorWidth, -margin - cursorWidth);
                pdfView.b(freeTextRect, freeTextRect, pageIndex);
                pdfView.invalidate(AnnotValues.roundOut(freeTextRect));
                pdfView.c(propertyRect, propertyRect, pageIndex);

                redrawAnnot(pageIndex, currentAnnot, propertyRect, attr.d(),
                        (int) (((FreeText) currentAnnot).u() * 255), fontId, attr.e(),
                        currentAnnot.d(), false);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as setFontName. The width is measured with the current font's type at the new
     * size, and the font id is read back from the appearance.
     */
    public void setFontSize(float fontSize) {
        final Annot currentAnnot = ((ExtensionsManager) pdfView.getUIExtensionsManager())
                .getDocumentManager().getCurrentAnnot();
        if (currentAnnot == null)
            return;
        try {
            DefaultAppearance attr = ((FreeText) currentAnnot).B();
            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this
                    && fontSize != attr.e()) {
                int pageIndex = currentAnnot.i().g();
                RectF freeTextRect = UiHelper.fromPdfRect(currentAnnot.j());
                pdfView.d(freeTextRect, freeTextRect, pageIndex);
                int fontId = textHelper.fontIdOf(attr, pdfView.getDoc());
                float width = textHelper.measureWidth(pdfView, pageIndex,
                        textHelper.fontType(fontId), fontSize);
                if (freeTextRect.width() < width)
                    freeTextRect.set(freeTextRect.left, freeTextRect.top, freeTextRect.left + width,
                            freeTextRect.bottom);
                RectF propertyRect = new RectF(freeTextRect);

                freeTextRect.inset(-margin - cursorWidth, -margin - cursorWidth);
                pdfView.b(freeTextRect, freeTextRect, pageIndex);
                pdfView.invalidate(AnnotValues.roundOut(freeTextRect));
                pdfView.c(propertyRect, propertyRect, pageIndex);

                redrawAnnot(pageIndex, currentAnnot, propertyRect, attr.d(),
                        (int) (((FreeText) currentAnnot).u() * 255), textHelper.fontIdOf(attr,
                                pdfView.getDoc()), fontSize, currentAnnot.d(), false);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry for the interactive paths. isModify becomes redrawAnnotFull's notify flag,
     * addUndo is always true, and the log tag is never empty. With isModify true, an undoable edit
     * task is queued and onAnnotModified is called. With false, the values are written at once.
     * Either way dirty is set.
     */
    private void redrawAnnot(int pageIndex, Annot annot, RectF bbox, int color, int opacity,
                             int fontId, float fontSize, String contents, boolean isModify) {
        // textHelper is created on demand because this can run before beginEdit has built one.
        if (textHelper == null)
            textHelper = new TextLayoutHelper(context, pdfView);

        redrawAnnotFull(pageIndex, (FreeText) annot, bbox, color, opacity, fontId, fontSize, contents, isModify, true,
                "FreeTextTypewriter", null);
    }

    /**
     * props must be a TypewriterProperties, since it is cast without a check. A type 3 annotation
     * is created at props.getRect(). A FreeTextSnapshot records the properties, the font by name,
     * size, color, flags 4, the intent, a new unique name and both dates. It is queued as an
     * AnnotTask with a kind 1 undo item and a FreeTextAddCallback carrying addUndo and the
     * callback.
     */
    public void addAnnot(int pageIndex, AnnotProperties props, boolean addUndo,
                         AnnotEditEvent.Callback callback) {
        final TypewriterProperties typewriterProps = (TypewriterProperties) props;
        if (textHelper == null)
            textHelper = new TextLayoutHelper(context, pdfView);
        try {
            PDFPage page = pdfView.getDoc().a(pageIndex);

            Annot sdkAnnot = page.a(3, UiHelper.toPdfRect(props.getRect()));
            FreeText annot = (FreeText) AnnotHelper.asType(sdkAnnot, 3);

            final FreeTextSnapshot action = new FreeTextSnapshot(pdfView);
            action.setCurrentValue(typewriterProps);
            action.pageIndex = pageIndex;

            action.daFont = textHelper.fontForId(textHelper.fontIdByName(typewriterProps
                    .getFontName()));
            action.daFontSize = typewriterProps.getFontSize();
            action.daTextColor = typewriterProps.getColor();
            // daFlags 7 is the same value beginEdit writes when the appearance has no font.
            action.daFlags = 7;

            action.nm = AnnotValues.newUniqueName();
            action.modifiedDate = AnnotValues.now();
            action.createdDate = AnnotValues.now();
            action.flags = 4;
            action.intent = "FreeTextTypewriter";

            FreeTextUndoItem undoItem = new FreeTextUndoItem(1, action,
                    annot, pdfView);
            AnnotTask annotTask = new AnnotTask(undoItem, new FreeTextAddCallback(this, page, annot, addUndo,
                    action, pageIndex, callback));
            pdfView.a(annotTask);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * onAnnotWillDelete is called before the busy check. When the document manager is busy, the
     * callback gets the kind 3 undo item and true, and no task is queued. Otherwise the rectangle
     * read before the task goes to an AnnotAddCallback together with addUndo and the callback.
     */
    private void doCommitEdit(final Annot annot, boolean addUndo, boolean noneEdit,
                              final AnnotEditEvent.Callback callback) {
        if (textHelper == null)
            textHelper = new TextLayoutHelper(context, pdfView);
        try {
            PDFPage page = annot.i();
            final int pageIndex = page.g();

            final FreeTextAddAction action = new FreeTextAddAction(pdfView);
            action.setCurrentValue(annot);
            // noneEdit records the snapshot from beginEdit, so undo brings back the annotation as
            // it was before the edit. Otherwise the current values are recorded, after the
            // annotation is deselected and the field removed.
            if (noneEdit) {
                DefaultAppearance attr = ((FreeText) annot).B();
                action.daFont = textHelper.fontForId(origFontId);
                action.contents = origContents;
                action.daFontSize = origFontSize;
                action.daTextColor = origColor;
                action.color = origColor;
                action.opacity = origOpacity / 255f;
                action.bbox = origRect;
                // Even in the snapshot branch, flags and rotation are read from the annotation as
                // it is now.
                action.daFlags = attr.b();
                action.rotation = ((FreeText) annot).D();
            } else {
                if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager())
                        .getDocumentManager().getCurrentAnnot()) {
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                            .setCurrentAnnot(null, false);
                    UiHelper.hideKeyboardOf(editText);
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getContentView()
                            .removeView(editText);
                    textHelper.getHandler().removeCallbacks(
                            (Runnable) textHelper.getHandler());
                }
                DefaultAppearance attr = ((FreeText) annot).B();
                int fontId = textHelper.fontIdOf(attr, pdfView.getDoc());

                action.daFont = textHelper.fontForId(fontId);
                action.contents = annot.d();
                action.daFontSize = attr.e();
                action.daTextColor = attr.d();
                action.daFlags = attr.b();
                action.rotation = ((FreeText) annot).D();
            }

            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotWillDelete(page,
                    annot);

            final FreeTextUndoItem undoItem = new FreeTextUndoItem(3, action,
                    (FreeText) annot, pdfView);

            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().isBusy()) {
                if (callback != null) {
                    callback.onResult(undoItem, true);
                }
                return;
            }

            RectF oldRectF = UiHelper.fromPdfRect(annot.j());
            AnnotTask annotTask = new AnnotTask(undoItem, new AnnotAddCallback(this, page, annot, addUndo, action,
                    pageIndex, oldRectF, callback));
            pdfView.a(annotTask);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Same busy check and task shape as doCommitEdit, but with the caller's action and an
     * AnnotRefreshCallback. A current annotation is deselected first, without hiding the keyboard
     * or removing the EditText.
     */
    protected void commitModify(final Annot annot, final FreeTextAddAction action,
                                final AnnotEditEvent.Callback callback) {
        if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                .getCurrentAnnot()) {
            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(
                    null, false);
        }
        try {
            PDFPage page = annot.i();
            int pageIndex = page.g();

            RectF oldRectF = UiHelper.fromPdfRect(annot.j());

            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotWillDelete(page,
                    annot);

            final FreeTextUndoItem undoItem = new FreeTextUndoItem(3, action,
                    (FreeText) annot, pdfView);

            if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().isBusy()) {
                if (callback != null) {
                    callback.onResult(undoItem, true);
                }
                return;
            }

            AnnotTask annotTask = new AnnotTask(undoItem,
                    new AnnotRefreshCallback(this, page, annot, pageIndex, oldRectF, callback));
            pdfView.a(annotTask);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * A null props ends here with onResult(null, false) when a callback is given. Any other value
     * must be a TypewriterProperties, which applyProps casts to.
     */
    public void modifyAnnotWithProps(Annot annot, AnnotProperties props, boolean addUndo, AnnotEditEvent.Callback callback) {
        if (props == null) {
            if (callback != null) {
                callback.onResult(null, false);
            }
            return;
        }
        applyProps(annot, (TypewriterProperties) props, addUndo, callback);
    }

    /**
     * Always records the current values (noneEdit false). If the annotation is current, it is
     * deselected and the editor closed first.
     */
    public void commitEdit(Annot annot, boolean addUndo, AnnotEditEvent.Callback callback) {
        doCommitEdit(annot, addUndo, false, callback);
    }

    /**
     * Applies text, font and size from props, and keeps the stored box, color and opacity.
     * redrawAnnotFull gets notify true and an empty log tag, so only the undo task is queued:
     * dirty is not set, onAnnotModified is not called and nothing is written directly.
     */
    private void applyProps(Annot annot, TypewriterProperties props, boolean addUndo,
                            AnnotEditEvent.Callback callback) {
        FreeText freeText = (FreeText) annot;
        if (textHelper == null)
            textHelper = new TextLayoutHelper(context, pdfView);
        try {
            int pageIndex = annot.i().g();
            String contents = props.getContents();
            // Null or empty contents become a single space before normalize, so this path never
            // passes empty text.
            if (contents == null || contents.equals(""))
                contents = " ";
            contents = TextLayoutHelper.normalize(contents);
            int fontId = textHelper.fontIdByName(props.getFontName());
            float fontSize = props.getFontSize();
            // A size of 0 becomes 24, as in beginEdit.
            if (fontSize == 0f)
                fontSize = 24.0f;
            DefaultAppearance attr = freeText.B();

            redrawAnnotFull(pageIndex, freeText, UiHelper.fromPdfRect(annot.j()), attr.d(),
                    (int) (freeText.u() * 255), fontId, fontSize, contents, true, addUndo, "", callback);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a FreeTextEditAction with new and old values, then acts on two flags. With notify
     * set, it sets the document manager's editing state and queues a kind 2 FreeTextUndoItem with
     * a TextEditCallback. An empty logTag returns right after that. Otherwise dirty is set and
     * onAnnotModified is called when notify is set. Without notify, the values are written into
     * the annotation directly and the old and new areas repainted.
     */
    protected void redrawAnnotFull(int pageIndex, Annot annot, RectF bbox, int color, int opacity,
                                   int fontId, float fontSize, String contents, boolean notify, boolean addUndo, String logTag,
                                   final AnnotEditEvent.Callback callback) {
        final FreeTextEditAction action = new FreeTextEditAction(pdfView);
        action.setCurrentValue(annot);
        action.pageIndex = pageIndex;

        action.modifiedDate = AnnotValues.now();
        action.color = color;
        action.opacity = opacity / 255f;
        // opacity arrives as 0 to 255 and is stored as a fraction: 128 gives about 0.502.
        action.bbox = new RectF(bbox);

        // A null contents value is stored, and written below, as an empty string.
        if (contents == null)
            contents = "";
        action.contents = contents;
        action.daFont = textHelper.fontForId(fontId);
        action.daFontSize = fontSize;
        action.daTextColor = color;

        // For the annotation being edited the old values come from the snapshot taken in beginEdit,
        // not from the previous redraw, so one undo step spans the whole session back to when the
        // editor opened. Any other annotation gives its values as they are now.
        boolean inSession = AnnotHelper.isSameAnnot(editingAnnot, annot);
        FreeTextEditAction current = new FreeTextEditAction(pdfView);
        current.setCurrentValue(annot);
        action.oldBBox = inSession ? new RectF(origRect) : current.bbox;
        action.oldColor = inSession ? origColor : current.daTextColor;
        action.oldOpacity = inSession ? origOpacity / 255f : current.opacity;

        action.oldFont = inSession ? textHelper.fontForId(origFontId) : current.daFont;
        action.oldFontSize = inSession ? origFontSize : current.daFontSize;
        action.oldTextColor = inSession ? origColor : current.daTextColor;
        action.oldContents = inSession ? origContents : current.contents;

        final RectF oldRectF;
        try {
            // The rectangle is captured before any write, so the callback and the repaint below
            // both include the area being left.
            oldRectF = UiHelper.fromPdfRect(annot.j());

            if (notify) {
                ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setEditing(
                        true);
                FreeTextUndoItem undoItem = new FreeTextUndoItem(2, action,
                        (FreeText) annot, pdfView);
                AnnotTask annotTask = new AnnotTask(undoItem, new TextEditCallback(this, addUndo, action, logTag,
                        annot, pageIndex, bbox, oldRectF, callback));
                pdfView.a(annotTask);
            }

            // The empty tag comes from applyProps; it stops here with dirty unchanged.
            if (logTag.equals(""))
                return;
            dirty = true;
            if (notify)
                ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager()
                        .onAnnotModified(annot.i(), annot);

            if (!notify) {
                FreeText freeText = (FreeText) annot;
                DefaultAppearance da = freeText.B();
                da.b(color);
                da.a(textHelper.fontForId(fontId));
                da.a(fontSize);
                freeText.a(da);
                freeText.a(opacity / 255f);
                freeText.a(UiHelper.toPdfRect(bbox));
                freeText.a(AnnotValues.now());
                freeText.a(contents);
                freeText.o();
                RectF inRect = UiHelper.fromPdfRect(annot.j());
                pdfView.d(inRect, inRect, pageIndex);
                RectF linebbox = new RectF(bbox);
                pdfView.d(linebbox, linebbox, pageIndex);
                // extraWidth only grows within a session, to the shortfall plus 10. For example, a
                // requested width of 120 against a resulting 100 gives diff 20, so extraWidth
                // becomes 30 if it was smaller. beginEdit resets it to 0.
                float diff = linebbox.width() - inRect.width();
                if (diff >= 1)
                    if (extraWidth < diff + 10)
                        extraWidth = diff + 10;
                // Unlike extraWidth, extraHeight is replaced by the exact overrun with no +10, and
                // it can shrink between redraws. For example, a resulting height of 50 against a
                // requested 40 gives 10; an overrun below 1 leaves it unchanged.
                diff = inRect.height() - linebbox.height();
                if (diff >= 1)
                    extraHeight = diff;
                RectF invalidate = UiHelper.fromPdfRect(annot.j());
                pdfView.d(invalidate, invalidate, pageIndex);
                pdfView.d(oldRectF, oldRectF, pageIndex);
                // The repaint covers both the old and new rectangles, grown by AnnotHelper.selectionMargin() + 10 on
                // every side, so nothing is left behind when the box shrinks or moves.
                invalidate.union(oldRectF);
                invalidate.inset(-AnnotHelper.selectionMargin() - 10, -AnnotHelper.selectionMargin() - 10);
                pdfView.a(pageIndex, AnnotValues.roundOut(invalidate));
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    // property mask shown by the property bar
    private long getSupportedProperties() {
        // 27 is 16 + 8 + 2 + 1, the four keys setFontOf fills.
        return 27L;
    }

}
