/*
 * Lets the user select, move, resize and restyle Square annotations of type code 5, and paints
 * their selection outline with eight handles. selectAnnot makes an annotation current. beginEdit
 * records its original values and shows the quick bar and property bar. onTouchEvent tracks a
 * press on a handle or on the body through startPoint, lastPoint and activeHandle, and onDraw and
 * updateQuickBarPosition build the live preview from those same fields. Drags and the color,
 * opacity and width setters write straight to the annotation without undo and set modified;
 * commitEdit later either queues one undo task against the originals or puts the originals back.
 * Creation, explicit modification and removal build snapshots and hand an AnnotTask with a
 * callback to pdfView.a.
 */
package app.annot.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.BorderInfo;
import com.zaltero.sdk.pdf.annots.Square;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.annot.AnnotProperties;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

import java.util.ArrayList;

/**
 * A ToolHandler whose whole per-selection state (originals, drag points, active handle, pending
 * annotation) lives in instance fields, so each instance tracks one selection and one gesture at a
 * time.
 */
public class SquareToolHandler implements ToolHandler {
    /**
     * Dereferenced without null checks in setupQuickBar, beginEdit, commitEdit and the touch code,
     * so setQuickBar must be called before any selection is edited.
     */
    QuickBar quickBar;
    PropertyBar propertyBar = null;
    PDFViewCtrl pdfView;
    /**
     * Set when quick bar item 3 opens the property bar. While it is set, a drag dismisses the
     * property bar and a release does not bring the quick bar back; commitEdit clears it.
     */
    private boolean propertyBarShown;
    /**
     * Set by every applyProperties call. commitEdit reads it to choose between recording undo and
     * reverting to the originals, then clears it.
     */
    private boolean modified;

    /**
     * Stroke width of the handle rings and the dashed selection line; also part of the padding
     * used when a drag is clamped and repainted.
     */
    private float strokeWidth = 2f;
    private Paint strokePaint;
    private Paint linePaint;
    /**
     * Radius of each handle circle. It starts at 5, beginEdit passes it through dpToPx, and
     * commitEdit sets it back to 5.
     */
    private float handleRadius = 5;
    /**
     * Half the side of the square hit area around each handle point, so 20 gives a 40 by 40 area
     * centred on the handle.
     */
    private float touchSlop = 20;
    /**
     * Extra padding added around every invalidated area so that handle circles and outline strokes
     * at the edge are repainted too.
     */
    private float margin = 20;
    private PropertyBar.AnnotListener annotListener;
    /**
     * True from an ACTION_DOWN that hits a handle or the body until the next ACTION_UP or
     * ACTION_CANCEL; ACTION_MOVE does nothing while it is false.
     */
    private boolean dragging = false;
    /**
     * Reused by dpToPage on every call instead of allocating a new rectangle.
     */
    private RectF scratchRect = new RectF();
    /**
     * Annotation whose outline onDraw paints. beginEdit sets it and commitEdit clears it, so
     * nothing is drawn outside an edit session.
     */
    private Annot pendingAnnot;
    /**
     * Rectangle captured by beginEdit or modifyAnnot. applyProperties stores it as the old rect in
     * the undo snapshot, and commitEdit restores it when changes are dropped.
     */
    RectF originalRect = new RectF();

    // Handles are numbered 1-8 clockwise from the top-left corner; 9 moves the whole rectangle.
    private int handleIndex = -1;
    /**
     * Handle taken from handleIndex on ACTION_DOWN, or 9 for a press inside the body; -1 means no
     * drag. onDraw and updateQuickBarPosition pick their rectangle from it, and ACTION_UP resets
     * it to -1.
     */
    private int activeHandle = -1;

    /**
     * Point of the press and last accepted move, after pdfView.a. lastPoint also absorbs the clamp
     * offset. Both go back to (0, 0) on release, so the offset lastPoint - startPoint that onDraw
     * adds is zero when idle.
     */
    private PointF startPoint;
    private PointF lastPoint;
    /**
     * Raw event coordinates of the latest press, kept before any conversion.
     */
    private PointF downPoint = new PointF(0, 0);
    /**
     * Annotation rectangle after pdfView.d, inset by half of handleSize. The resize cases in
     * ACTION_MOVE take their fixed edges from it.
     */
    private RectF boundsRect = new RectF(0, 0, 0, 0);
    /**
     * Final rectangle built on release from the active handle and lastPoint.
     */
    private RectF changeRect = new RectF();
    /**
     * oldRect and newRect hold the previous and current drag rectangles; their union is the area
     * repainted on each move.
     */
    private RectF oldRect = new RectF(0, 0, 0, 0);
    private RectF newRect = new RectF(0, 0, 0, 0);
    /**
     * dpToPage of the annotation's annot.c().e() value, recomputed on each press and selection; it
     * sets the insets of boundsRect and of the release rectangle.
     */
    private float handleSize = 0;
    /**
     * Rectangles reused by onDraw for the preview box and the converted annotation bounds.
     */
    private RectF drawRect = new RectF();
    private RectF viewRect = new RectF();
    private Context context;
    /**
     * The first argument 0 clears no paint flags and the second forces anti-aliasing and bitmap
     * filtering on the canvas while onDraw draws.
     */
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Values captured at the start of an edit; they form the old side of the undo snapshot and the
     * target when commitEdit reverts.
     */
    private int originalColor;
    private int originalOpacity;
    private float originalBorderWidth;
    /**
     * tempBounds and quickBarRect are reused by updateQuickBarPosition, which builds the same
     * preview rectangle as onDraw but for placing the bars.
     */
    private RectF tempBounds = new RectF(0, 0, 0, 0);
    RectF quickBarRect = new RectF(0, 0, 0, 0);
    /**
     * Reused by drawDashedBorder; it is reset before each build.
     */
    Path linePath = new Path();

    private Paint handlePaint;
    /**
     * Reused by getHandlePoints to hold the padded rectangle whose corners and midpoints become
     * the handles.
     */
    RectF handleBounds = new RectF();
    /**
     * Returned by clampToPage. The same instance comes back on every call, so a caller must read
     * it before calling clampToPage again.
     */
    private PointF offsetPoint = new PointF(0, 0);
    /**
     * Item ids passed to the quick bar; updateQuickBarItems rebuilds it for each selection.
     */
    private ArrayList<Integer> toolbarItems;

    /**
     * Builds three paints. strokePaint draws the rectangle itself. linePaint draws the selection
     * border with the dash effect from AnnotHelper.selectionDash. handlePaint has its style and
     * color switched for every circle in drawHandles.
     */
    public SquareToolHandler(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfView = pdfViewCtrl;
        startPoint = new PointF();
        lastPoint = new PointF();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        PathEffect pathEffect = AnnotHelper.selectionDash();
        linePaint = new Paint();
        linePaint.setPathEffect(pathEffect);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        handlePaint = new Paint();
        toolbarItems = new ArrayList<Integer>();
    }

    /**
     * Rebuilds the items for this annotation and installs a listener that captures it. Item 3
     * opens the property bar over the annotation and hides the quick bar; item 18 removes the
     * annotation. Any other item does nothing in this listener.
     */
    private void setupQuickBar(final Annot annot) {
        updateQuickBarItems(annot);
        quickBar.setItems(toolbarItems);
        quickBar.setListener(new QuickBar.PropertyBarListener() {

            @Override
            public void onItemClick(int item) {
                if (item == 3) {
                    PDFPage page = null;
                    try {
                        page = annot.i();
                        RectF annotRect = UiHelper.fromPdfRect(annot.j());
                        int pageIndex = page.g();
                        // The rectangle goes through pdfView.d and then pdfView.b, the same pair
                        // of steps beginEdit applies before showing the quick bar, so the property
                        // bar opens at the quick bar's position.
                        pdfView.d(annotRect, annotRect, pageIndex);
                        pdfView.b(annotRect, annotRect, pageIndex);
                        propertyBar.show(annotRect, true);
                        propertyBar.reset(getPropertyMode());
                        propertyBarShown = true;
                        quickBar.dismiss();
                    } catch (com.zaltero.sdk.b_2 e) {
                        e.printStackTrace();
                    }
                } else if (item == 18) {
                    // Removes with undo and no callback. removeInternal first clears the selection
                    // if this annotation is current.
                    removeInternal(annot, true, null);
                }
            }
        });
    }

    /**
     * Clears the list first so repeated selections do not pile up ids. An editable document gets
     * 6, 3, 4 and 18, plus 2 when the annotation is neither read-only nor locked; otherwise only 3
     * is offered.
     */
    private void updateQuickBarItems(Annot annot) {
        toolbarItems.clear();
        if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().canEdit()) {
            toolbarItems.add(6);
            toolbarItems.add(3);
            toolbarItems.add(4);
            toolbarItems.add(18);
            // The same test decides whether the property bar is editable in beginEdit.
            if (!AnnotHelper.isReadOnly(annot) && !AnnotHelper.isLocked(annot)) {
                toolbarItems.add(2);
            }
        } else {
            toolbarItems.add(3);
        }
    }

    public PropertyBar getPropertyBar() {
        return propertyBar;
    }

    /**
     * Returns null when reading the rectangle throws, so callers must handle a null result.
     */
    @Override
    public RectF getAnnotRect(final Annot annot) {
        RectF bound = null;
        try {
            bound = UiHelper.fromPdfRect(annot.j());
        } catch (com.zaltero.sdk.b_2 e) {
        }
        return bound;
    }

    /**
     * Must be called before any edit begins, because quickBar is used without null checks.
     */
    public void setQuickBar(QuickBar quickBar) {
        this.quickBar = quickBar;
    }

    public QuickBar getQuickBar() {
        return quickBar;
    }

    /**
     * Takes a percentage, converts it with AnnotValues.percentToAlpha, and applies it only when
     * the result differs from the current value on a 0-255 scale.
     */
    public void setOpacity(int opacity) {
        Annot annot = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfView.getUIExtensionsManager();
        // Ignored unless something is selected and this handler is current. The change is applied
        // without undo; commitEdit records it.
        if (annot == null || extensionsManager.getCurrentAnnotHandler() != this) {
            return;
        }

        try {
            // The value from u() is scaled by 255 and truncated, so 0.5 gives 127; the converted
            // percentage is compared on that same scale.
            int annotOpacity = (int) (255 * ((Square) annot).u());
            if (AnnotValues.percentToAlpha(opacity) != annotOpacity) {
                RectF oldRect = UiHelper.fromPdfRect(annot.j());
                applyProperties(annot.i().g(), annot, oldRect, annot.b(), AnnotValues.percentToAlpha(opacity), annot.c().e(), annot.d(), false, false, null);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point used by touch selection; it shares its logic with onTouchSelectAnnot.
     */
    public boolean onTouchSelect(int pageIndex, MotionEvent event, Annot currentAnnot) {
        return selectAnnot(pageIndex, event, currentAnnot);
    }

    /**
     * setupPropertyBar installs whatever annotListener holds, so after this the next property bar
     * setup gets a null listener.
     */
    protected void clearListener() {
        annotListener = null;
    }

    /**
     * Converts the press with pdfView.a and refreshes handleSize and boundsRect. If the annotation
     * is already current, it stays selected only when the press is on its page and inside it;
     * otherwise the selection is cleared. Either way the method returns true. A different
     * annotation becomes current. False is returned only when reading the annotation throws.
     */
    private boolean selectAnnot(int pageIndex, MotionEvent event, Annot currentAnnot) {
        try {
            downPoint.set(event.getX(), event.getY());
            PointF point = new PointF(event.getX(), event.getY());
            pdfView.a(point, point, pageIndex);
            handleSize = dpToPage(pageIndex, currentAnnot.c().e());
            RectF annotRect = UiHelper.fromPdfRect(currentAnnot.j());
            boundsRect.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
            pdfView.d(boundsRect, boundsRect, pageIndex);
            boundsRect.inset(handleSize / 2, handleSize / 2);
            if (currentAnnot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                if (pageIndex == currentAnnot.i().g() && containsPoint(currentAnnot, point)) {
                } else {
                    ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
                }
                return true;
            }
            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(currentAnnot);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The listener reaches the property bar only in setupPropertyBar, so a new listener takes
     * effect on the next beginEdit.
     */
    void setAnnotListener(final PropertyBar.AnnotListener annotListener) {
        this.annotListener = annotListener;
    }

    /**
     * Must be called before editing starts; commitEdit and setupPropertyBar use propertyBar
     * without null checks.
     */
    public void setPropertyBar(PropertyBar propertyBar) {
        this.propertyBar = propertyBar;
    }

    /**
     * Same guard as setOpacity: it applies only when something is selected and this handler is
     * current. The raw color int is compared with annot.b(), and nothing is written when they are
     * equal.
     */
    public void setColor(int color) {
        Annot annot = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfView.getUIExtensionsManager();
        if (annot == null || extensionsManager.getCurrentAnnotHandler() != this) {
            return;
        }
        try {
            if (color != annot.b()) {
                RectF oldRect = UiHelper.fromPdfRect(annot.j());
                applyProperties(annot.i().g(), annot, oldRect, color, (int) (255 * ((Square) annot).u()), annot.c().e(), annot.d(), false, false, null);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ModifyAnnotSnapshot whose current and new values are the arguments and whose old
     * values are the captured originals. With addUndo it queues a SquareEditTask with code 2 and a
     * ModifyCallback. Without addUndo it writes the values straight to the annotation and repaints
     * the old and new areas. modified is set in both cases.
     */
    private void applyProperties(final int pageIndex, final Annot annot, final RectF bbox, final int color, final int opacity, final float borderWidth, final String contents, boolean addUndo, boolean needInvalidate, final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callBack) {
        ModifyAnnotSnapshot snapshot = new ModifyAnnotSnapshot(pdfView);
        snapshot.setCurrentValue(annot);
        snapshot.pageIndex = pageIndex;
        snapshot.rect = new RectF(bbox);
        snapshot.modifiedDate = AnnotValues.now();
        snapshot.color = color;
        // Alpha on a 0-255 scale becomes a fraction: 128 gives about 0.502.
        snapshot.opacity = (float)opacity / 255;
        snapshot.borderWidth = borderWidth;
        snapshot.contents = contents;

        snapshot.newColor = color;
        snapshot.newOpacity = (float) opacity / 255;
        snapshot.newRect = new RectF(bbox);
        snapshot.newBorderWidth = borderWidth;
        snapshot.newContents = contents;

        // The old values come from fields set in beginEdit or modifyAnnot. One of them must
        // run before this method, or the undo snapshot carries stale originals.
        snapshot.oldColor = originalColor;
        snapshot.oldOpacity = (float) originalOpacity / 255;
        snapshot.oldRect = new RectF(originalRect);
        snapshot.oldBorderWidth = originalBorderWidth;
        try {
            snapshot.oldContents = annot.d();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }

        // With addUndo this method does not write the values to the annotation itself; the change
        // is carried by the snapshot in the queued task.
        if(addUndo) {
            ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setEditing(needInvalidate);
            SquareEditTask editTask = new SquareEditTask(2, snapshot, (Square) annot, pdfView);
            ModifyCallback retCallBack = new ModifyCallback(this, needInvalidate, snapshot, pageIndex, annot, callBack);
            AnnotTask task = new AnnotTask(editTask, retCallBack);
            pdfView.a(task);
        }

        try {
            if(addUndo) {
                ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotModified(annot.i(), annot);
            }
            // Set before the direct write, so commitEdit treats the annotation as touched even if
            // the write below throws.
            modified = true;
            if (!addUndo) {
                // Captured before the write so the repaint below covers where the rectangle used
                // to be as well as where it is now.
                RectF oldRect = UiHelper.fromPdfRect(annot.j());

                annot.a(color);
                ((Square) annot).a((float) opacity / 255);
                BorderInfo borderInfo = new BorderInfo();
                borderInfo.b(borderWidth);
                annot.a(borderInfo);
                // A null contents leaves the existing text in place.
                if (contents != null) {
                    annot.a(contents);
                }
                annot.b(annot.f());
                annot.a(UiHelper.toPdfRect(bbox));
                annot.a(AnnotValues.now());

                RectF rect = UiHelper.fromPdfRect(annot.j());
                if (pdfView.h(pageIndex)) {
                    float handleSize = dpToPage(pageIndex, annot.c().e());
                    pdfView.d(oldRect, oldRect, pageIndex);
                    pdfView.b(oldRect, oldRect, pageIndex);
                    pdfView.d(rect, rect, pageIndex);
                    pdfView.b(rect, rect, pageIndex);
                    // The union covers both positions, so nothing of the old outline is left on
                    // screen after a resize or move.
                    rect.union(oldRect);

                    // Growth per side is handleSize + handleRadius + margin. With handleSize 4 and
                    // the unscaled 5 and 20, a 100 by 50 union grows by 29 per side to 158 by 108.
                    rect.inset(-handleSize - handleRadius - margin, -handleSize - handleRadius - margin);
                    pdfView.invalidate(AnnotValues.roundOut(rect));
                }
            }
        } catch (com.zaltero.sdk.b_2 e) {
            // Only error code 10 triggers pdfView.u(); any other error from the write is dropped.
            if (e.getLastError() == 10) {
                pdfView.u();
            }
        }
    }

    public boolean onTouchSelectAnnot(int pageIndex, MotionEvent event, Annot annot) {
        return selectAnnot(pageIndex, event, annot);
    }

    /**
     * Each of the eight handles is a white filled circle with a ring in the given color on top,
     * both of radius handleRadius.
     */
    private void drawHandles(Canvas canvas, RectF drawBBox, int color) {
        PointF[] handlePoints = getHandlePoints(drawBBox);
        handlePaint.setStrokeWidth(strokeWidth);
        for (PointF point : handlePoints) {
            handlePaint.setColor(Color.WHITE);
            handlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, handleRadius, handlePaint);

            handlePaint.setColor(color);
            handlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(point.x, point.y, handleRadius, handlePaint);
        }
    }

    /**
     * Converts the annotation rectangle with pdfView.d on its own page and tests the point against
     * it; returns false when reading the annotation throws.
     */
    public boolean containsPoint(Annot currentAnnot, PointF point) {
        RectF annotRect;
        try {
            annotRect = UiHelper.fromPdfRect(currentAnnot.j());
            pdfView.d(annotRect, annotRect, currentAnnot.i().g());
        } catch (com.zaltero.sdk.b_2 e) {
            return false;
        }

        return annotRect.contains(point.x, point.y);
    }

    @Override
    public void commitEdit(Annot annot, boolean reRender) {
        // Restores the unscaled defaults that beginEdit rescales. Without this the handle
        // radius and margin would grow with every selection.
        handleRadius = 5f;
        margin = 20f;
        // The listener is removed before dismissing, so a late click cannot act on an annotation
        // that is no longer being edited.
        quickBar.setListener(null);
        quickBar.dismiss();
        if (propertyBarShown) {
            propertyBarShown = false;
            propertyBar.dismiss();
        }
        if (propertyBar.isShowing()) {
            propertyBar.dismiss();
        }
        try {
            PDFPage page = annot.i();
            // With reRender and modified, the current values are committed through
            // applyProperties. With modified alone, the originals are written back. With neither,
            // the annotation is left as it is.
            if (reRender && modified) {
                RectF rect = UiHelper.fromPdfRect(annot.j());

                // Compares the four values against those captured in beginEdit; the rectangle test
                // uses exact float equality. A drag alone makes only the third test true, which is
                // enough to record undo.
                boolean attributeChanged = originalColor != annot.b()
                        || originalBorderWidth != annot.c().e()
                        || !originalRect.equals(UiHelper.fromPdfRect(annot.j()))
                        || originalOpacity != (int) (((Square) annot).u() * 255);
                // addUndo and needInvalidate both follow attributeChanged. When the values came
                // back to their originals, no undo entry is queued and the same values are simply
                // rewritten directly.
                applyProperties(page.g(), annot, rect, annot.b(), (int) (((Square) annot).u() * 255), annot.c().e(), annot.d(), attributeChanged, attributeChanged, null);
            } else if (modified) {
                annot.a(originalColor);
                BorderInfo borderInfo = new BorderInfo();
                borderInfo.b(originalBorderWidth);
                annot.a(borderInfo);
                ((Square) annot).a((float) originalOpacity / 255);
                annot.a(UiHelper.toPdfRect(originalRect));
            }
            RectF rect = UiHelper.fromPdfRect(annot.j());
            final RectF annotRect = new RectF(rect.left, rect.top, rect.right, rect.bottom);
            // Repaints only when pdfView.h is true for the page and reRender was asked for.
            if (pdfView.h(page.g()) && reRender) {
                pdfView.d(annotRect, annotRect, page.g());
                pdfView.a(page.g(), AnnotValues.roundOut(annotRect));
            }
            // Clearing pendingAnnot stops onDraw from painting the outline after the edit ends.
            pendingAnnot = null;
            modified = false;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the document manager's current annotation, not a parameter, so the annotation being
     * edited must already be current. The property bar gets values under keys 1, 2 and 4, mode 7,
     * and annotListener.
     */
    private void setupPropertyBar(boolean editable) {
        propertyBar.setEditable(editable);
        int[] properties = new int[PropertyBar.COLORS.length];
        System.arraycopy(PropertyBar.COLORS, 0, properties, 0, properties.length);
        properties[0] = PropertyBar.COLORS[0];
        propertyBar.setColors(properties);
        try {
            propertyBar.setProperty(1L, ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot().b());
            // Adding 0.5 before the int cast rounds to nearest: u() of 0.3 gives 76.5 + 0.5 = 77,
            // where truncation alone would give 76.
            int propertyValue = AnnotValues.alphaToPercent((int) (255 * ((Square) ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()).u() + 0.5f));
            propertyBar.setProperty(2L, propertyValue);
            propertyBar.setProperty(4L, ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot().c().e());
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        propertyBar.setArrowVisible(false);
        propertyBar.reset(getPropertyMode());
        propertyBar.setPropertyChangeListener(annotListener);
    }

    /**
     * Adds an annotation of type code 5 at the rectangle from properties, fills a
     * CreateAnnotSnapshot from the properties, and queues a SquareEditTask with code 1 and a
     * CreateCallback. Opacity is divided by 255 into a fraction, and each snapshot gets a fresh
     * unique name and the current time.
     */
    public void createAnnot(int pageIndex, AnnotProperties properties, boolean updateToolHandler, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        try {
            PDFPage page = pdfView.getDoc().a(pageIndex);
            Annot annot = page.a(5, UiHelper.toPdfRect(properties.getRect()));
            annot = AnnotHelper.asType(annot, 5);

            CreateAnnotSnapshot snapshot = new CreateAnnotSnapshot(pdfView);
            snapshot.pageIndex = pageIndex;
            snapshot.color = properties.getColor();
            snapshot.lineWidth = properties.getLineWidth();
            snapshot.opacity = (float) properties.getOpacity() / 255;
            snapshot.uniqueId = AnnotValues.newUniqueName();
            snapshot.flags = 0;
            snapshot.borderWidth = properties.getBorderWidth();
            snapshot.type = 5;
            snapshot.subject = "Rectangle";
            snapshot.createdDate = AnnotValues.now();
            snapshot.modifiedDate = AnnotValues.now();
            SquareEditTask editTask = new SquareEditTask(1, snapshot, (Square) annot, pdfView);
            CreateCallback retCallBack = new CreateCallback(this, page, annot, updateToolHandler, snapshot, pageIndex, callback);
            AnnotTask task = new AnnotTask(editTask, retCallBack);
            pdfView.a(task);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that delegates to removeInternal with the caller's undo flag and callback.
     */
    public void removeAnnot(Annot annot, boolean addUndo, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callBack) {
        removeInternal(annot, addUndo, callBack);
    }

    @Override
    public void beginEdit(Annot annot, boolean reRender) {
        // handleRadius and margin are rescaled from their current values on every selection.
        // commitEdit puts them back to 5 and 20 first, or each new selection would scale
        // them again.
        handleRadius = AppDisplay.of(context).dpToPx(handleRadius);
        margin = AppDisplay.of(context).dpToPx(margin);
        try {
            // The originals are captured before the bars are set up and before any drag or setter
            // can call applyProperties, which reads them as the old values for undo.
            RectF rectF = UiHelper.fromPdfRect(annot.j());

            originalColor = annot.b();
            // Rounded to nearest, the same way setupPropertyBar rounds, so 0.3 is stored as 77.
            originalOpacity = (int) (255 * ((Square) annot).u() + 0.5f);
            originalRect = new RectF(rectF);
            originalBorderWidth = annot.c().e();

            boundsRect.set(rectF);
            int index = annot.i().g();
            pdfView.d(boundsRect, boundsRect, index);

            setupQuickBar(annot);
            RectF viewRect = new RectF(boundsRect);
            pdfView.b(viewRect, viewRect, index);
            quickBar.show(viewRect);

            // The property bar is editable under the same read-only and locked test that decides
            // whether quick bar item 2 is offered.
            setupPropertyBar(!AnnotHelper.isReadOnly(annot) && !AnnotHelper.isLocked(annot));
            // When pdfView.h is true for the page, the bounds are repainted and pendingAnnot is
            // set only if the annotation is current. Otherwise pendingAnnot is set
            // unconditionally.
            if (pdfView.h(index)) {
                pdfView.a(index, AnnotValues.roundOut(boundsRect));
                if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                    pendingAnnot = annot;
                }
            } else {
                pendingAnnot = annot;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as the other setters. After writing the new width directly, it moves a visible
     * quick bar to the resized rectangle.
     */
    public void setStrokeWidth(final float lineWidth) {
        Annot annot = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfView.getUIExtensionsManager();
        if (annot == null || extensionsManager.getCurrentAnnotHandler() != this) {
            return;
        }
        try {
            float oldWidth = annot.c().e();
            if (lineWidth != oldWidth) {
                final RectF oldRect = UiHelper.fromPdfRect(annot.j());
                // Half of delta goes on each side: from 2 to 6, delta is -4 and inset(-2, -2)
                // grows the rectangle 2 on every side.
                float delta = oldWidth - lineWidth;
                applyProperties(annot.i().g(), annot, oldRect, annot.b(), (int) (255 * ((Square) annot).u()), lineWidth, annot.d(), false, false, null);

                if (quickBar.isShowing()) {
                    RectF rect = UiHelper.fromPdfRect(annot.j());
                    rect.inset(0.5f * delta, 0.5f * delta);
                    pdfView.d(rect, rect, annot.i().g());
                    quickBar.updateRect(rect);
                }
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a length into converted units by mapping a dp-by-dp square at the origin through
     * pdfView.d and taking its width. abs keeps the result non-negative if the converted square
     * comes out with left past right.
     */
    private float dpToPage(int pageIndex, float dp) {
        scratchRect.set(0, 0, dp, dp);
        pdfView.d(scratchRect, scratchRect, pageIndex);
        return Math.abs(scratchRect.width());
    }

    /**
     * Converts the event point with pdfView.a, then handles a press, move or release of the
     * current annotation on its own page; every other action returns false.
     */
    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent event, Annot annot) {
        PointF point = new PointF(event.getX(), event.getY());
        pdfView.a(point, point, pageIndex);
        float x = point.x;
        float y = point.y;
        int action = event.getAction();
        switch (action) {
            // A press only starts a drag on the current annotation on its own page. A handle hit
            // takes priority over a body hit, and a press that hits neither returns false.
            case MotionEvent.ACTION_DOWN:
                try {
                    if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && pageIndex == annot.i().g()) {
                        handleSize = dpToPage(pageIndex, annot.c().e());
                        RectF annotRect = UiHelper.fromPdfRect(annot.j());
                        pdfView.d(annotRect, annotRect, pageIndex);
                        RectF pdfRect = UiHelper.fromPdfRect(annot.j());
                        boundsRect.set(pdfRect.left, pdfRect.top, pdfRect.right, pdfRect.bottom);
                        pdfView.d(boundsRect, boundsRect, pageIndex);
                        boundsRect.inset(handleSize / 2, handleSize / 2);
                        // The hit test uses the converted rectangle without the inset, the same
                        // one onDraw uses when no drag is active, so hit areas line up with the
                        // drawn handles.
                        handleIndex = getHandleIndex(annotRect, x, y);
                        startPoint.set(x, y);
                        lastPoint.set(x, y);
                        downPoint.set(event.getX(), event.getY());
                        if (handleIndex >= 1 && handleIndex <= 8) {
                            dragging = true;
                            activeHandle = handleIndex;
                            return true;
                        }
                        if (containsPoint(annot, point)) {
                            dragging = true;
                            activeHandle = 9;
                            return true;
                        }
                    }
                    return false;
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                try {
                    // Requires an active drag, the same current annotation on its page, and an
                    // editable document; otherwise the move is not consumed.
                    if (pageIndex == annot.i().g() && dragging
                            && annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()
                            && ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().canEdit()) {
                        // A move is processed only when both x and y differ from lastPoint; a
                        // purely horizontal or vertical step is skipped and lastPoint stays as it
                        // was.
                        if (x != lastPoint.x && y != lastPoint.y) {
                            RectF annotRect = UiHelper.fromPdfRect(annot.j());
                            pdfView.d(annotRect, annotRect, pageIndex);
                            // Clamp padding around the rectangle: with the unscaled defaults this
                            // is 2 + 5 * 2 + 2 = 14.
                            float padding = strokeWidth + handleRadius * 2 + 2;
                            // A move shifts the whole rectangle by the drag from startPoint.
                            // oldRect holds the previous position and newRect the new one, and
                            // their padded union is repainted.
                            if (activeHandle == 9) {
                                oldRect.set(annotRect);
                                newRect.set(annotRect);
                                oldRect.offset(lastPoint.x - startPoint.x, lastPoint.y - startPoint.y);
                                newRect.offset(x - startPoint.x, y - startPoint.y);
                                PointF offset = clampToPage(pageIndex, newRect, padding);
                                oldRect.union(newRect);
                                oldRect.inset(-padding - margin, -padding - margin);
                                pdfView.b(oldRect, oldRect, pageIndex);
                                pdfView.invalidate(AnnotValues.roundOut(oldRect));
                                pdfView.b(newRect, newRect, pageIndex);
                                if (quickBar.isShowing()) {
                                    quickBar.dismiss();
                                    quickBar.updateRect(newRect);
                                }
                                if (propertyBarShown) {
                                    propertyBar.dismiss();
                                }
                                // Adding the clamp offset keeps lastPoint at the clamped spot. If
                                // newRect.left is 5 with padding 14, the offset is 14 - 5 = 9 and
                                // lastPoint.x moves right by 9.
                                lastPoint.set(x, y);
                                lastPoint.offset(offset.x, offset.y);
                            } else if (activeHandle >= 1 && activeHandle <= 8) {
                                // For each handle the moving edges come from lastPoint (old) or
                                // the event point (new), and the fixed edges from boundsRect.
                                // Handle 1 moves left and top, 3 top and right, 5 right and
                                // bottom, and 7 left and bottom.
                                switch (activeHandle) {
                                    case 1:
                                        oldRect.set(lastPoint.x, lastPoint.y, boundsRect.right, boundsRect.bottom);
                                        newRect.set(x, y, boundsRect.right, boundsRect.bottom);
                                        break;
                                    case 2:
                                        oldRect.set(boundsRect.left, lastPoint.y, boundsRect.right, boundsRect.bottom);
                                        newRect.set(boundsRect.left, y, boundsRect.right, boundsRect.bottom);
                                        break;
                                    case 3:
                                        oldRect.set(boundsRect.left, lastPoint.y, lastPoint.x, boundsRect.bottom);
                                        newRect.set(boundsRect.left, y, x, boundsRect.bottom);
                                        break;
                                    case 4:
                                        oldRect.set(boundsRect.left, boundsRect.top, lastPoint.x, boundsRect.bottom);
                                        newRect.set(boundsRect.left, boundsRect.top, x, boundsRect.bottom);
                                        break;
                                    case 5:
                                        oldRect.set(boundsRect.left, boundsRect.top, lastPoint.x, lastPoint.y);
                                        newRect.set(boundsRect.left, boundsRect.top, x, y);
                                        break;
                                    case 6:
                                        oldRect.set(boundsRect.left, boundsRect.top, boundsRect.right, lastPoint.y);
                                        newRect.set(boundsRect.left, boundsRect.top, boundsRect.right, y);
                                        break;
                                    case 7:
                                        oldRect.set(lastPoint.x, boundsRect.top, boundsRect.right, lastPoint.y);
                                        newRect.set(x, boundsRect.top, boundsRect.right, y);
                                        break;
                                    default:
                                        oldRect.set(lastPoint.x, boundsRect.top, boundsRect.right, boundsRect.bottom);
                                        newRect.set(x, boundsRect.top, boundsRect.right, boundsRect.bottom);
                                        break;
                                }
                                // Sorting keeps both rectangles valid when a handle is dragged
                                // past the opposite edge, so the union and the repaint still cover
                                // the right area.
                                oldRect.sort();
                                newRect.sort();
                                oldRect.union(newRect);
                                oldRect.inset(-handleSize - margin, -handleSize - margin);
                                pdfView.b(oldRect, oldRect, pageIndex);
                                pdfView.invalidate(AnnotValues.roundOut(oldRect));
                                PointF offset = clampToPage(pageIndex, newRect, padding);
                                pdfView.b(newRect, newRect, pageIndex);
                                if (quickBar.isShowing()) {
                                    quickBar.dismiss();
                                    quickBar.updateRect(newRect);
                                }
                                if (propertyBarShown) {
                                    propertyBar.dismiss();
                                }
                                lastPoint.set(x, y);
                                lastPoint.offset(offset.x, offset.y);
                            }
                        }
                        return true;
                    }
                    return false;
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                    return false;
                }
            // Release and cancel build the final rectangle, write it directly if the pointer
            // moved, place the quick bar, and always reset the drag fields when no exception
            // occurs.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                try {
                    boolean handled;
                    if (dragging && annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && pageIndex == annot.i().g()) {
                        RectF annotRect = UiHelper.fromPdfRect(annot.j());
                        pdfView.d(annotRect, annotRect, pageIndex);
                        // Insetting by half of handleSize here and growing by half the converted
                        // width below cancel out, since both come from the same value. With
                        // handleSize 4, an unmoved rectangle shrinks by 2 and then grows back by
                        // 2.
                        annotRect.inset(handleSize / 2, handleSize / 2);
                        changeRect.set(annotRect);
                        switch (activeHandle) {
                            case 1:
                                // When startPoint equals lastPoint no move was accepted, so the
                                // inset annotation rectangle is kept unchanged.
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(lastPoint.x, lastPoint.y, annotRect.right, annotRect.bottom);
                                }
                                break;
                            case 2:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(annotRect.left, lastPoint.y, annotRect.right, annotRect.bottom);
                                }
                                break;
                            case 3:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(annotRect.left, lastPoint.y, lastPoint.x, annotRect.bottom);
                                }
                                break;
                            case 4:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(annotRect.left, annotRect.top, lastPoint.x, annotRect.bottom);
                                }
                                break;
                            case 5:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(annotRect.left, annotRect.top, lastPoint.x, lastPoint.y);
                                }
                                break;
                            case 6:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(annotRect.left, annotRect.top, annotRect.right, lastPoint.y);
                                }
                                break;
                            case 7:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(lastPoint.x, annotRect.top, annotRect.right, lastPoint.y);
                                }
                                break;
                            case 8:
                                if (!startPoint.equals(lastPoint.x, lastPoint.y)) {
                                    changeRect.set(lastPoint.x, annotRect.top, annotRect.right, annotRect.bottom);
                                }
                                break;
                            // A move shifts the rectangle by the total drag; lastPoint already
                            // includes any clamp offset.
                            case 9:
                                changeRect.set(annotRect);
                                changeRect.offset(lastPoint.x - startPoint.x, lastPoint.y - startPoint.y);
                                break;
                            default:
                                break;
                        }
                        RectF bbox = new RectF(changeRect.left, changeRect.top, changeRect.right, changeRect.bottom);
                        float borderWidth = annot.c().e();
                        bbox.inset(-dpToPage(pageIndex, borderWidth) / 2, -dpToPage(pageIndex, borderWidth) / 2);
                        // A drag is written straight to the annotation with addUndo false. The
                        // single undo entry is recorded later, in commitEdit, by comparing
                        // against the values captured in beginEdit. A tap that ends where it
                        // started changes nothing and only re-shows the quick bar.
                        if (activeHandle != -1 && !startPoint.equals(lastPoint.x, lastPoint.y)) {
                            RectF pdfRect = new RectF(bbox);
                            // pdfRect goes through pdfView.c before it is written, while bbox goes
                            // through pdfView.b for placing the quick bar.
                            pdfView.c(pdfRect, pdfRect, pageIndex);
                            applyProperties(pageIndex, annot, pdfRect, annot.b(), (int) (((Square) annot).u() * 255), borderWidth, annot.d(), false, false, null);
                            pdfView.b(bbox, bbox, pageIndex);
                            if (!propertyBarShown) {
                                if (quickBar.isShowing()) {
                                    quickBar.updateRect(bbox);
                                } else {
                                    quickBar.show(bbox);
                                }
                            }
                        } else {
                            pdfView.b(bbox, bbox, pageIndex);
                            if (quickBar.isShowing()) {
                                quickBar.updateRect(bbox);
                            } else {
                                quickBar.show(bbox);
                            }
                        }
                        handled = true;
                    } else {
                        handled = false;
                    }
                    // The reset runs whether or not the event was handled, so no drag state
                    // carries into the next gesture.
                    dragging = false;
                    startPoint.set(0, 0);
                    lastPoint.set(0, 0);
                    activeHandle = -1;
                    handleIndex = -1;
                    return handled;
                } catch (com.zaltero.sdk.b_2 e) {
                    e.printStackTrace();
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Draws eight segments between neighbouring handle points, each shortened by handleRadius at
     * both ends so the dashes stop at the circle edges. The last segment runs from the left-centre
     * handle back to the top-left corner to close the loop.
     */
    private void drawDashedBorder(Canvas canvas, RectF drawBBox, int color) {
        PointF[] handlePoints = getHandlePoints(drawBBox);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(color);
        linePath.reset();
        addLine(linePath, (handlePoints[0].x + handleRadius), handlePoints[0].y, (handlePoints[1].x - handleRadius), handlePoints[1].y);
        addLine(linePath, (handlePoints[1].x + handleRadius), handlePoints[1].y, (handlePoints[2].x - handleRadius), handlePoints[2].y);
        addLine(linePath, handlePoints[2].x, (handlePoints[2].y + handleRadius), handlePoints[3].x, (handlePoints[3].y - handleRadius));
        addLine(linePath, handlePoints[3].x, (handlePoints[3].y + handleRadius), handlePoints[4].x, (handlePoints[4].y - handleRadius));
        addLine(linePath, (handlePoints[4].x - handleRadius), handlePoints[4].y, (handlePoints[5].x + handleRadius), handlePoints[5].y);
        addLine(linePath, (handlePoints[5].x - handleRadius), handlePoints[5].y, (handlePoints[6].x + handleRadius), handlePoints[6].y);
        addLine(linePath, handlePoints[6].x, (handlePoints[6].y - handleRadius), handlePoints[7].x, (handlePoints[7].y + handleRadius));
        addLine(linePath, handlePoints[7].x, (handlePoints[7].y - handleRadius), handlePoints[0].x, (handlePoints[0].y + handleRadius));
        canvas.drawPath(linePath, linePaint);
    }

    private void addLine(Path path, float x1, float y1, float x2, float y2) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /**
     * Sorts the passed rectangle in place, so the caller's rectangle is normalized as a side
     * effect. The rectangle is then grown by handleRadius + strokeWidth / 2, which is 5 + 1 = 6
     * with the defaults, so handles sit just outside the outline. Index i is handle i + 1.
     */
    private PointF[] getHandlePoints(RectF bounds) {
        PointF[] pointFs = new PointF[8];
        bounds.sort();
        handleBounds.set(bounds);
        float padding = handleRadius + strokeWidth / 2;
        handleBounds.inset(-padding, -padding);

        // top-left corner
        pointFs[0] = new PointF(handleBounds.left, handleBounds.top);
        // top-center
        pointFs[1] = new PointF((handleBounds.right + handleBounds.left) / 2, handleBounds.top);
        // top-right corner
        pointFs[2] = new PointF(handleBounds.right, handleBounds.top);
        // right-center
        pointFs[3] = new PointF(handleBounds.right, (handleBounds.bottom + handleBounds.top) / 2);
        // bottom-right corner
        pointFs[4] = new PointF(handleBounds.right, handleBounds.bottom);
        // bottom-center
        pointFs[5] = new PointF((handleBounds.right + handleBounds.left) / 2, handleBounds.bottom);
        // bottom-left corner
        pointFs[6] = new PointF(handleBounds.left, handleBounds.bottom);
        // left-center
        pointFs[7] = new PointF(handleBounds.left, (handleBounds.bottom + handleBounds.top) / 2);
        return pointFs;
    }

    /**
     * Each handle point gets a square of side 2 * touchSlop. The loop does not stop at the first
     * hit, so where squares overlap on a small rectangle the higher handle number wins. Returns -1
     * when no square contains the point.
     */
    private int getHandleIndex(RectF bbox, float x, float y) {
        PointF[] points = getHandlePoints(bbox);
        int handleIndex = -1;
        RectF rectF = new RectF();
        for (int i = 0; i < points.length; i++) {
            PointF point = points[i];
            rectF.set(point.x, point.y, point.x, point.y);
            rectF.inset(-touchSlop, -touchSlop);
            // RectF.contains counts the left and top edges but not the right and bottom ones.
            if (rectF.contains(x, y)) {
                handleIndex = i + 1;
            }
        }
        return handleIndex;
    }

    /**
     * In resize mode the rectangle first grows by half of handleSize. Each edge past its limit is
     * then pulled back and the shift is returned. The int cast truncates before comparing: a left
     * of 13.7 against 14 is clamped with an offset of 0.3.
     */
    private PointF clampToPage(int pageIndex, RectF bbox, float borderWidth) {
        float left = 0;
        float top = 0;

        if (activeHandle != 9) {
            bbox.inset(-handleSize / 2, -handleSize / 2);
        }
        if (((int) bbox.left) < borderWidth) {
            left = borderWidth + (-bbox.left);
            bbox.left = borderWidth;
        }
        if (((int) bbox.top) < borderWidth) {
            top = borderWidth + (-bbox.top);
            bbox.top = borderWidth;
        }

        // The right and bottom limits come from pdfView.f and pdfView.d for the page, minus the
        // padding; a pull-back here gives a negative offset.
        if (((int) bbox.right) > pdfView.f(pageIndex) - borderWidth) {
            left = pdfView.f(pageIndex) - bbox.right - borderWidth;
            bbox.right = pdfView.f(pageIndex) - borderWidth;
        }

        if (((int) bbox.bottom) > pdfView.d(pageIndex) - borderWidth) {
            top = pdfView.d(pageIndex) - bbox.bottom - borderWidth;
            bbox.bottom = pdfView.d(pageIndex) - borderWidth;
        }
        offsetPoint.set(left, top);
        return offsetPoint;
    }

    /**
     * Takes the originals from the annotation itself, with truncated opacity, then fills in each
     * value: a color, opacity or width of 0, or null contents, keeps the current value. This path
     * can therefore never set any of those to 0. The change is queued with undo, and
     * updateToolHandler controls the invalidation.
     */
    public void modifyAnnot(Annot annot, AnnotProperties properties, boolean updateToolHandler, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        try {
            int pageIndex = annot.i().g();
            RectF rect = UiHelper.fromPdfRect(annot.j());
            int color = annot.b();
            float lineWidth = annot.c().e();
            int opacity = (int) (255 * ((Square) annot).u());
            String content = annot.d();

            originalColor = annot.b();
            originalOpacity = (int) (255 * ((Square) annot).u());
            originalBorderWidth = annot.c().e();
            originalRect = UiHelper.fromPdfRect(annot.j());
            rect = properties.getRect() != null ? properties.getRect() : rect;
            applyProperties(pageIndex, annot, rect, properties.getColor() == 0 ? color : properties.getColor(),
                    properties.getOpacity() == 0 ? opacity : properties.getOpacity(),
                    properties.getBorderWidth() == 0 ? lineWidth : properties.getBorderWidth(),
                    properties.getContents() == null ? content : properties.getContents(), true, updateToolHandler, callback);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the given annotation is not the document manager's current one, as judged by
     * AnnotHelper.isCurrent.
     */
    public boolean isNotSelected(Annot currentAnnot) {
        return !AnnotHelper.isCurrent(((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot(), currentAnnot);

    }

    /**
     * Paints nothing unless the current annotation is a Square, is the one stored in pendingAnnot,
     * and sits on the page being drawn. It then draws the preview rectangle, and the handles and
     * dashed border while it is still current.
     */
    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        final Annot annot = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (!(annot instanceof Square)) {
            return;
        }

        int index;
        try {
            index = annot.i().g();

            // The outline is drawn only for the annotation that beginEdit recorded in
            // pendingAnnot, and only on that annotation's own page.
            if (!AnnotHelper.isSameAnnot(pendingAnnot, annot) || index != pageIndex) {
                return;
            }
            canvas.save();
            canvas.setDrawFilter(drawFilter);
            // The stroke uses the annotation's own values, with opacity scaled to 0-255 and
            // truncated, and a width converted with dpToPage.
            float borderWidth = dpToPage(pageIndex, annot.c().e());
            strokePaint.setColor(annot.b());
            strokePaint.setAlpha((int) (255 * ((Square) annot).u()));
            strokePaint.setStrokeWidth(borderWidth);
            viewRect.set(UiHelper.fromPdfRect(annot.j()));
            pdfView.d(viewRect, viewRect, pageIndex);
            // Insetting by half the stroke width puts viewRect on the centre line of the drawn
            // border, so resize edges from lastPoint line up with the fixed edges.
            viewRect.inset(borderWidth / 2, borderWidth / 2);

            if (activeHandle == 1) {
                drawRect.set(lastPoint.x, lastPoint.y, viewRect.right, viewRect.bottom);
            } else if (activeHandle == 2) {
                drawRect.set(viewRect.left, lastPoint.y, viewRect.right, viewRect.bottom);
            } else if (activeHandle == 3) {
                drawRect.set(viewRect.left, lastPoint.y, lastPoint.x, viewRect.bottom);
            } else if (activeHandle == 4) {
                drawRect.set(viewRect.left, viewRect.top, lastPoint.x, viewRect.bottom);
            } else if (activeHandle == 5) {
                drawRect.set(viewRect.left, viewRect.top, lastPoint.x, lastPoint.y);
            } else if (activeHandle == 6) {
                drawRect.set(viewRect.left, viewRect.top, viewRect.right, lastPoint.y);
            } else if (activeHandle == 7) {
                drawRect.set(lastPoint.x, viewRect.top, viewRect.right, lastPoint.y);
            } else if (activeHandle == 8) {
                drawRect.set(lastPoint.x, viewRect.top, viewRect.right, viewRect.bottom);
            }//move the whole rectF

            drawRect.inset(-borderWidth / 2, -borderWidth / 2);
            // For a move or no drag, the converted rectangle is shifted by the drag offset, which
            // is zero when idle because both points were reset to (0, 0).
            if (activeHandle == 9 || activeHandle == -1) {
                drawRect = UiHelper.fromPdfRect(annot.j());
                pdfView.d(drawRect, drawRect, pageIndex);
                float offsetX = lastPoint.x - startPoint.x;
                float offsetY = lastPoint.y - startPoint.y;
                drawRect.offset(offsetX, offsetY);
            }
            // The current annotation is checked again, so handles and border are drawn only while
            // it is still selected.
            if (annot == ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                drawHandles(canvas, drawRect, annot.b());
                drawDashedBorder(canvas, drawRect, annot.b());
            }
            // Insetting by half the width makes the stroke's outer edge meet the box: a width of 4
            // is drawn centred 2 inside it.
            drawRect.inset(dpToPage(pageIndex, annot.c().e()) / 2, dpToPage(pageIndex, annot.c().e()) / 2);
            canvas.drawRect(drawRect, strokePaint);
            canvas.restore();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same preview rectangle as onDraw from activeHandle, lastPoint and startPoint,
     * converts it with pdfView.b, and moves the quick bar there. A showing property bar is moved
     * to the same rectangle fitted into the content view.
     */
    public void updateQuickBarPosition(Canvas canvas) {
        Annot annot = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot == null || ((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() != this) {
            return;
        }
        try {
            int index = annot.i().g();
            // Returns early unless pdfView.h is true for the page.
            if (!pdfView.h(index)) {
                return;
            }
            float borderWidth = dpToPage(index, annot.c().e());
            RectF annotRect = UiHelper.fromPdfRect(annot.j());
            tempBounds.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
            pdfView.d(tempBounds, tempBounds, index);
            tempBounds.inset(borderWidth / 2, borderWidth / 2);

            if (activeHandle == 1) {
                quickBarRect.left = lastPoint.x;//use for quickbar layout
                quickBarRect.top = lastPoint.y;
                quickBarRect.right = tempBounds.right;
                quickBarRect.bottom = tempBounds.bottom;
            } else if (activeHandle == 2) {
                quickBarRect.left = tempBounds.left;
                quickBarRect.top = lastPoint.y;
                quickBarRect.right = tempBounds.right;
                quickBarRect.bottom = tempBounds.bottom;
            } else if (activeHandle == 3) {
                quickBarRect.left = tempBounds.left;
                quickBarRect.top = lastPoint.y;
                quickBarRect.right = lastPoint.x;
                quickBarRect.bottom = tempBounds.bottom;
            } else if (activeHandle == 4) {
                quickBarRect.left = tempBounds.left;
                quickBarRect.top = tempBounds.top;
                quickBarRect.right = lastPoint.x;
                quickBarRect.bottom = tempBounds.bottom;
            } else if (activeHandle == 5) {
                quickBarRect.left = tempBounds.left;
                quickBarRect.top = tempBounds.top;
                quickBarRect.right = lastPoint.x;
                quickBarRect.bottom = lastPoint.y;
            } else if (activeHandle == 6) {
                quickBarRect.left = tempBounds.left;
                quickBarRect.top = tempBounds.top;
                quickBarRect.right = tempBounds.right;
                quickBarRect.bottom = lastPoint.y;
            } else if (activeHandle == 7) {
                quickBarRect.left = lastPoint.x;
                quickBarRect.top = tempBounds.top;
                quickBarRect.right = tempBounds.right;
                quickBarRect.bottom = lastPoint.y;
            } else if (activeHandle == 8) {
                quickBarRect.left = lastPoint.x;
                quickBarRect.top = tempBounds.top;
                quickBarRect.right = tempBounds.right;
                quickBarRect.bottom = tempBounds.bottom;
            }//move the whole rectF

            quickBarRect.inset(-borderWidth / 2, -borderWidth / 2);
            if (activeHandle == 9 || activeHandle == -1) {
                quickBarRect = UiHelper.fromPdfRect(annot.j());
                pdfView.d(quickBarRect, quickBarRect, index);
                float offsetX = lastPoint.x - startPoint.x;
                float offsetY = lastPoint.y - startPoint.y;
                quickBarRect.offset(offsetX, offsetY);
            }
            pdfView.b(quickBarRect, quickBarRect, index);

            quickBar.updateRect(quickBarRect);
            if (propertyBar.isShowing()) {
                RectF pbRect = UiHelper.fitInView(((ExtensionsManager) pdfView.getUIExtensionsManager()).getContentView(), quickBarRect);
                propertyBar.updateRect(pbRect);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selection first if this annotation is current, then captures its rectangle and
     * page, tells the module it will be deleted, and queues a SquareEditTask with code 3 and a
     * RemoveCallback that carries addUndo.
     */
    private void removeInternal(final Annot annot, boolean addUndo, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callBack) {
        AnnotModule module = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager();
        if (annot == module.getCurrentAnnot()) {
            module.setCurrentAnnot(null, false);
        }
        PDFPage page;
        try {
            page = annot.i();
            final RectF annotRect = UiHelper.fromPdfRect(annot.j());
            final int pageIndex = page.g();

            AnnotSnapshot snapshot = new AnnotSnapshot(pdfView);
            snapshot.setCurrentValue(annot);
            snapshot.pageIndex = pageIndex;

            module.onAnnotWillDelete(page, annot);
            SquareEditTask task = new SquareEditTask(3, snapshot, (Square) annot, pdfView);
            // While the module is busy nothing is queued; the unqueued task and true go to the
            // callback if one was given.
            if (module.isBusy()) {
                if (callBack != null) {
                    callBack.onResult(task, true);
                }
                return;
            }
            RemoveCallback retCallBack = new RemoveCallback(this, module, page, annot, addUndo, snapshot, pageIndex, annotRect, callBack);
            AnnotTask annotTask = new AnnotTask(task, retCallBack);
            pdfView.a(annotTask);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }

    }

    /**
     * Mode passed to the property bar by both setupPropertyBar and the quick bar's item 3.
     */
    private long getPropertyMode() {
        return 7L;
    }

    /**
     * Removal is never refused by this handler.
     */
    public boolean canRemove(Annot annot) {
        return true;
    }

    /**
     * Same type code 5 that createAnnot uses for new annotations and snapshots.
     */
    @Override
    public int getType() {
        return 5;
    }
}
