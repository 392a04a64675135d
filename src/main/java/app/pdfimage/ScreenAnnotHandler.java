/*
 * Draws outlines for Screen annotations on a PDF page and tracks touch and edit state for the
 * selected one. onDraw resets a per-pass list of seen path strings and, while the static enabled
 * flag is set, passes each annotation on the page to drawAnnot. It then redraws the current Screen
 * annotation with the selected paint when that annotation matches the one beginEdit remembered.
 * beginEdit snapshots flags, opacity, rect and contents, so commitEdit can either hand the current
 * values to updateAnnotAppearance or write the snapshot back. onTouchEvent records down and last
 * points, which the corner arithmetic in onDraw and updateSelectionRect reads together with
 * editMode, and it resets that state on up or cancel.
 */
package app.pdfimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.sdk.pdf.objects.PDFDictionary;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.cache.JsonHelper;
import app.reader.core.model.event.AnnotEvent;
import app.reader.core.model.resource.ResData;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.annot.AnnotProperties;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.propertybar.PropertyBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ToolHandler. commitEdit assumes beginEdit ran first on the same annot, because
 * rolling back writes beginEdit's snapshot fields into the annot.
 */
public class ScreenAnnotHandler implements ToolHandler {
    private Context context;
    private PDFViewCtrl pdfView;
    /**
     * Set by beginEdit and cleared by commitEdit. onDraw draws the selection only while the
     * document manager's current annot matches this one on the page being drawn.
     */
    private Annot selectedAnnot;
    private PropertyBar.AnnotListener listener;

    /**
     * drawAnnot strokes the selected annotation with strokePaint and every other annotation with
     * selectPaint.
     */
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint selectPaint;
    private Path path;

    /**
     * handleSize and annotMargin start as dp values that beginEdit converts and commitEdit resets.
     * touchTolerance is used unconverted as the half-side of each handle's touch square.
     */
    private float handleStrokeWidth = 2.0F;
    private float handleSize = 5.0F;
    private float touchTolerance = 20.0F;
    private float annotMargin = 20.0F;

    /**
     * Snapshot taken by beginEdit. commitEdit compares the annot against it, and writes flags,
     * opacity and rect back when not committing. opacity is stored as 0..255 with rounding, so r()
     * of 0.5 gives 128.
     */
    private PDFDictionary annotDictionary;
    private int screenFlags;
    private int opacity;
    private String annotContents;
    private RectF originalRect;
    /**
     * commitEdit takes the appearance-update path only when commit is true and this is set;
     * otherwise it restores the snapshot. commitEdit clears it.
     */
    private boolean hasPendingEdit;

    /**
     * Touch points after mapping through pdfView.a. Both are zeroed on up or cancel, so the
     * lastPoint minus downPoint offset used when drawing is zero when no gesture is in progress.
     */
    private PointF downPoint;
    private PointF lastPoint;
    private boolean isDragging = false;
    /**
     * activeHandle holds findHandleIndex's 1-based corner (1 top-left through 4 bottom-left) or
     * -1. In editMode, 1 to 4 move one corner along a diagonal and 5 or -1 offset the whole rect;
     * up and cancel reset it to -1.
     */
    private int activeHandle = -1;
    private int editMode = -1;

    /**
     * Scratch rectangles reused across calls, each valid only until the next method writes it.
     * tempRect belongs to convertLengthToPage, and hitRect is rewritten by beginEdit, hitTestAnnot
     * and touch-down.
     */
    private RectF tempRect = new RectF();
    private RectF hitRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    private RectF dragRect;
    private RectF tempRect2 = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    private RectF tempRect3 = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    private RectF drawRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    private RectF resizeBaseRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    /**
     * The annot's c().e() scaled by convertLengthToPage, refreshed on each hit test and
     * touch-down. Half of it insets hitRect.
     */
    private float borderWidth = 0.0F;
    private RectF handleRect;
    private PointF handleTempPoint;
    private RectF clipRect;
    private RectF drawClipRect;
    private DrawFilter drawFilter;

    private ArrayList<Integer> menuItems;
    /**
     * Path strings already drawn in the current onDraw pass. onDraw replaces the list before
     * drawing, so drawAnnot's unselected branch relies on onDraw having run first.
     */
    private List<String> seenData;

    /**
     * Shared by all instances. While false, drawPageAnnots draws nothing, but onDraw can still
     * draw the selected annotation.
     */
    public static boolean enabled;

    public ScreenAnnotHandler(Context context, PDFViewCtrl pdfViewCtrl) {
        this.originalRect = new RectF();
        this.dragRect = new RectF();
        this.handleRect = new RectF();
        this.handleTempPoint = new PointF(0.0F, 0.0F);
        this.clipRect = new RectF();
        this.drawClipRect = new RectF();
        // Installed only around the selection drawing in onDraw. It clears no flags, and setBits 3
        // is Paint.ANTI_ALIAS_FLAG plus Paint.FILTER_BITMAP_FLAG.
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        this.path = new Path();
        this.context = context;
        this.pdfView = pdfViewCtrl;
        this.downPoint = new PointF();
        this.lastPoint = new PointF();
        AnnotHelper.selectionDash();
        this.strokePaint = new Paint();
        // The width 6 lasts only until the first selected draw; onDraw then sets handleStrokeWidth
        // and leaves it in place.
        this.strokePaint.setStrokeWidth(6.0F);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.menuItems = new ArrayList<>();
        this.selectPaint = new Paint();
        this.selectPaint.setStrokeWidth(3.0F);
        this.selectPaint.setStyle(Paint.Style.STROKE);
        this.selectPaint.setAntiAlias(true);
        this.selectPaint.setColor(Color.parseColor("#ED7000"));
    }

    /**
     * Scales a length by mapping a square of side docLength, anchored at the origin, through
     * pdfView.d and taking its width. Math.abs keeps the result non-negative if the mapping swaps
     * left and right. It writes the shared tempRect, so callers must not hold on to that rect.
     */
    private float convertLengthToPage(int pageIndex, float docLength) {
        this.tempRect.set(0.0F, 0.0F, docLength, docLength);
        PDFViewCtrl view = this.pdfView;
        RectF data = this.tempRect;
        view.d(data, data, pageIndex);
        return Math.abs(this.tempRect.width());
    }

    /**
     * Returns the 1-based index, in getHandlePoints order, of the corner whose square of half-side
     * touchTolerance holds the point, or -1. The loop does not stop at a match, so overlapping
     * squares on a small rect resolve to the highest index. With a corner at 100,100 and tolerance
     * 20, the square spans 80..120 on both axes, so 115,90 hits it.
     */
    private int findHandleIndex(RectF pageHitRect, float pageX, float pageY) {
        PointF[] vertices = getHandlePoints(pageHitRect);
        RectF touchArea = new RectF();
        int handleIndex = -1;

        for (int i = 0; i < vertices.length; ++i) {
            touchArea.set(vertices[i].x, vertices[i].y, vertices[i].x, vertices[i].y);
            float ext = this.touchTolerance;
            touchArea.inset(-ext, -ext);
            if (touchArea.contains(pageX, pageY)) {
                handleIndex = i + 1;
            }
        }

        return handleIndex;
    }

    private void updateAnnotAppearance(int pageIndex, Annot annot, RectF pageRect, int opacity, int flags, String contents, boolean update, boolean isSelected, String modifier, AnnotEditEvent.Callback callback) {
        return;
    }

    /**
     * Each edge becomes its own subpath through moveTo, so drawPath strokes the edges separately
     * rather than as one connected contour.
     */
    private void addLine(Path path, float startX, float startY, float endX, float endY) {
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
    }

    /**
     * Annotations for which k() returns 9 or f() returns 32 are skipped before the contents are
     * read. With paths, each path string becomes a closed polygon; without paths, the annot rect
     * is outlined. A b_2 from the annot calls is printed and ends this annot, but other runtime
     * exceptions propagate to the caller.
     */
    private void drawAnnot(Annot annot, Canvas canvas, boolean isSelected) {
        RectF annotRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

        try {
            if (9 == annot.k()) {
                return;
            }
            if (annot.f() == 32) {
                return;
            }
            // Only annotations whose contents carry resource data are outlined
            ResData resData;
            try {
                // Contents without the substring are rejected before JSON parsing. Null contents
                // throw NullPointerException, which the catch below handles, so they are skipped
                // too.
                if (!annot.d().contains("resid")) {
                    return;
                }
                resData = JsonHelper.getInstance().fromJson(annot.d(), ResData.class);
            } catch (Exception resParseException) {
                resParseException.printStackTrace();
                return;
            }
            if (resData == null || 3 != resData.getType()) {
                return;
            }
            List<String> paths = resData.getPaths();
            if (paths != null && paths.size() != 0) {
                for (int p = 0; p < paths.size(); ++p) {
                    String pathData = paths.get(p);
                    ArrayList<PointF> points = new ArrayList<>();
                    if (pathData != null) {
                        // The selected pass bypasses deduplication, so the current annot is drawn
                        // again on top even though drawPageAnnots already recorded its paths.
                        if (!isSelected) {
                            // Stop at a path that was already drawn
                            if (seenData.contains(pathData)) {
                                // Returning here also abandons the annot's later paths, while
                                // paths drawn before the duplicate stay on the canvas.
                                return;
                            }
                            seenData.add(pathData);
                        }
                        // Each segment must be "x,y" with parseable floats; extra comma fields are
                        // ignored. "10,20;30,20;30,40" gives three points and three edges, ending
                        // with 30,40 to 10,20. An empty or comma-less segment is skipped.
                        String[] segments = pathData.split(";");
                        int i;
                        for (i = 0; i < segments.length; ++i) {
                            String[] xy = segments[i].split(",");
                            try {
                                Float px = Float.valueOf(xy[0]);
                                Float py = Float.valueOf(xy[1]);
                                points.add(new PointF(px, py));
                            } catch (RuntimeException segmentException) {
                                segmentException.printStackTrace();
                            }
                        }
                        // Each point is mapped in place through pdfView.d using the annotation's
                        // own page index from i().g(), not the pageIndex passed to onDraw.
                        for (i = 0; i < points.size(); ++i) {
                            this.pdfView.d(points.get(i), points.get(i), annot.i().g());
                        }
                        Path drawPath = new Path();
                        // Connect consecutive points, and close the loop with first-to-last
                        for (i = 0; i < points.size(); ++i) {
                            float startX;
                            float startY;
                            float endX;
                            float endY;
                            // A single point yields one zero-length edge from itself to itself. No
                            // parsed points leave drawPath empty, and it is still drawn.
                            if (i != points.size() - 1) {
                                startX = points.get(i).x;
                                startY = points.get(i).y;
                                endX = points.get(i + 1).x;
                                endY = points.get(i + 1).y;
                            } else {
                                startX = points.get(points.size() - 1).x;
                                startY = points.get(points.size() - 1).y;
                                endX = points.get(0).x;
                                endY = points.get(0).y;
                            }
                            this.addLine(drawPath, startX, startY, endX, endY);
                        }
                        canvas.drawPath(drawPath, isSelected ? this.strokePaint : this.selectPaint);
                    }
                }
                // Any non-empty path list skips the rect fallback, even when every string in it is
                // null and nothing was drawn.
                return;
            }
            // No paths: outline the annot rect
            com.zaltero.sdk.common.fxcrt.RectF annotBounds = annot.j();
            annotRect.set((float) (annotBounds.c() + (double) 0.5F), (float) (annotBounds.e() - (double) 0.5F), (float) (annotBounds.d() - (double) 0.5F), (float) (annotBounds.b() + (double) 0.5F));
            this.pdfView.d(annotRect, annotRect, annot.i().g());
            canvas.drawRect(annotRect, isSelected ? this.strokePaint : this.selectPaint);
        } catch (b_2 annotException) {
            annotException.printStackTrace();
        }
    }

    /**
     * Sorts the caller's rect in place so that left <= right and top <= bottom, then grows a copy
     * outward by handleSize plus half of handleStrokeWidth. With the unconverted defaults 5 and 2
     * that is 6, so 10,10,50,50 gives corners 4,4 / 56,4 / 56,56 / 4,56 in that order.
     */
    private PointF[] getHandlePoints(RectF pageHitRect) {
        pageHitRect.sort();
        this.handleRect.set(pageHitRect);
        RectF rect = this.handleRect;
        float converting = -this.handleSize;
        float extra = this.handleStrokeWidth;
        rect.inset(converting - extra / 2.0F, converting - extra / 2.0F);
        return new PointF[]{new PointF(this.handleRect.left, this.handleRect.top), new PointF(this.handleRect.right, this.handleRect.top), new PointF(this.handleRect.right, this.handleRect.bottom), new PointF(this.handleRect.left, this.handleRect.bottom)};
    }

    /**
     * Clears the document manager's current annot unless it is a Screen. A null current annot is
     * set to null again.
     */
    private void clearNonScreenSelection() {
        Annot curSelectedAnnot = ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();

        Screen curSelectedScreen;
        if (curSelectedAnnot instanceof Screen) {
            curSelectedScreen = (Screen) curSelectedAnnot;
        } else {
            curSelectedScreen = null;
        }

        if (curSelectedScreen == null) {
            ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
        }

    }

    /**
     * Passes indices 0 to d()-1 of the page to drawAnnot as unselected. A b_2 thrown while
     * fetching the page or an annotation stops the rest of this pass.
     */
    private void drawPageAnnots(int pageIndex, Canvas canvas) {
        if (enabled) {
            try {
                if (this.pdfView != null) {
                    if (this.pdfView.getDoc() != null) {
                        PDFPage pdfPage = this.pdfView.getDoc().a(pageIndex);
                        int annotCount = pdfPage.d();
                        if (annotCount > 0) {
                            for (int i = 0; i < annotCount; ++i) {
                                Annot annot = pdfPage.c(i);
                                this.drawAnnot(annot, canvas, false);
                            }
                        }
                    }
                }
            } catch (b_2 exception) {
                exception.printStackTrace();
            }
        }
    }

    private void onAnnotChanged(Annot annot, boolean create, AnnotEditEvent.Callback callback) {
        return;
    }

    /**
     * A non-current annot becomes current, and the method returns true without testing the point.
     * For the current annot it returns true only on the annot's own page when containsPoint
     * accepts the point; otherwise it clears the selection. hitRect and borderWidth are refreshed
     * as side effects.
     */
    private boolean hitTestAnnot(int pageIndex, MotionEvent motionEvent, Annot annot) {
        try {
            PointF devicePoint = new PointF(motionEvent.getX(), motionEvent.getY());
            this.pdfView.a(devicePoint, devicePoint, pageIndex);
            this.borderWidth = this.convertLengthToPage(pageIndex, annot.c().e());
            RectF annotRect = UiHelper.fromPdfRect(annot.j());
            this.hitRect.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
            this.pdfView.d(this.hitRect, this.hitRect, pageIndex);
            RectF rect = this.hitRect;
            float inset = this.borderWidth;
            rect.inset(inset / 2.0F, inset / 2.0F);
            if (annot == ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                if (pageIndex == annot.i().g() && this.containsPoint(annot, devicePoint)) {
                    return true;
                }

                ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
                return false;
            } else {
                ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(annot);
                return true;
            }
        } catch (b_2 exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Menu ids 6 and 2 are added, in that order, only when the document manager allows editing;
     * otherwise the list stays empty after clear.
     */
    private void fillMenuItems(Annot annot) {
        this.menuItems.clear();
        if (((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().canEdit()) {
            this.menuItems.add(6);
            this.menuItems.add(2);
        }

    }

    private void refreshMenu(Annot annot) {
        this.fillMenuItems(annot);
    }

    void clearListener() {
        this.listener = null;
    }

    /**
     * Only the opacity argument differs from the annot's current state, because flags, rect and
     * contents are read back from the annot. Nothing happens when there is no current annot or
     * another handler is active.
     */
    protected void applyColorChange(int colorInt) {
        Annot annot = ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        ExtensionsManager uiExtensionsManager = (ExtensionsManager) this.pdfView.getUIExtensionsManager();

        if (annot != null) {
            try {
                // Skips the update when AnnotValues.percentToAlpha(colorInt) already equals r() scaled to 0..255 and
                // truncated, e.g. r()=0.5 compares against 127. The casts assume the current annot
                // is a Screen; any other type throws ClassCastException, which is not caught here.
                if (((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this && AnnotValues.percentToAlpha(colorInt) != (int) (((Screen) annot).r() * 255.0F)) {
                    this.updateAnnotAppearance(annot.i().g(), annot, UiHelper.fromPdfRect(annot.j()), AnnotValues.percentToAlpha(colorInt), ((Screen) annot).s(), annot.d(), false, false, "PDFImage Module", null);
                }
            } catch (b_2 exception) {
                exception.printStackTrace();
            }
        }

    }

    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        // A fresh list each pass means path deduplication applies within a single page draw only.
        this.seenData = new ArrayList<>();
        this.drawPageAnnots(pageIndex, canvas);
        Annot selectedAnnot = ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (selectedAnnot != null && selectedAnnot instanceof Screen) {
            try {
                int annotPageIndex = selectedAnnot.i().g();
                // The selection is drawn only for the annot beginEdit remembered, and only on that
                // annot's page.
                if (AnnotHelper.isSameAnnot(this.selectedAnnot, selectedAnnot) && annotPageIndex == pageIndex) {
                    canvas.save();
                    canvas.setDrawFilter(this.drawFilter);
                    RectF devicePageRect = UiHelper.fromPdfRect(selectedAnnot.j());
                    float docBorder = this.convertLengthToPage(pageIndex, selectedAnnot.c().e());
                    this.pdfView.d(devicePageRect, devicePageRect, pageIndex);
                    // This follows the drag offset. lastPoint minus downPoint is zero outside a
                    // gesture, because up and cancel zero both points.
                    devicePageRect.offset(this.lastPoint.x - this.downPoint.x, this.lastPoint.y - this.downPoint.y);
                    RectF annotRect = UiHelper.fromPdfRect(selectedAnnot.j());
                    this.drawClipRect.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
                    this.pdfView.d(this.drawClipRect, this.drawClipRect, pageIndex);
                    RectF insetRect = this.drawClipRect;
                    float halfBorder = docBorder / 2.0F;
                    insetRect.inset(halfBorder, halfBorder);
                    // Resize modes keep the dragged corner on a diagonal of the annot rect
                    if (this.editMode == 1) {
                        float left = this.drawClipRect.left;
                        float top = this.drawClipRect.top;
                        float right = this.drawClipRect.right;
                        float bottom = this.drawClipRect.bottom;
                        float width = left - right;
                        this.clipRect.set(this.lastPoint.x, (top - bottom) / width * this.lastPoint.x + (bottom * left - top * right) / width, this.drawClipRect.right, this.drawClipRect.bottom);
                    } else if (this.editMode == 2) {
                        float left = this.drawClipRect.left;
                        float top = this.drawClipRect.top;
                        float right = this.drawClipRect.right;
                        float bottom = this.drawClipRect.bottom;
                        float width = right - left;
                        this.clipRect.set(this.drawClipRect.left, this.lastPoint.x * ((top - bottom) / width) + (bottom * right - top * left) / width, this.lastPoint.x, this.drawClipRect.bottom);
                    } else if (this.editMode == 3) {
                        float left = this.drawClipRect.left;
                        float top = this.drawClipRect.top;
                        float right = this.drawClipRect.right;
                        float bottom = this.drawClipRect.bottom;
                        float width = left - right;
                        float slope = (top - bottom) / width;
                        float intercept = (bottom * left - top * right) / width;
                        this.clipRect.set(this.drawClipRect.left, this.drawClipRect.top, this.lastPoint.x, this.lastPoint.x * slope + intercept);
                    } else if (this.editMode == 4) {
                        float left = this.drawClipRect.left;
                        float top = this.drawClipRect.top;
                        float right = this.drawClipRect.right;
                        float bottom = this.drawClipRect.bottom;
                        float width = right - left;
                        float slope = (top - bottom) / width;
                        float intercept = (bottom * right - top * left) / width;
                        this.clipRect.set(this.lastPoint.x, this.drawClipRect.top, this.drawClipRect.right, this.lastPoint.x * slope + intercept);
                    }

                    // Growing by half the border reverses the half-border inset that was applied
                    // to drawClipRect.
                    this.clipRect.inset(-docBorder / 2.0F, -docBorder / 2.0F);
                    // Move mode
                    if (this.editMode == 5 || this.editMode == -1) {
                        // Assigns whatever fromPdfRect returns to the field, replacing the rect
                        // object set up in the constructor.
                        this.clipRect = UiHelper.fromPdfRect(selectedAnnot.j());
                        this.pdfView.d(this.clipRect, this.clipRect, pageIndex);
                        float dx = this.lastPoint.x - this.downPoint.x;
                        float dy = this.lastPoint.y - this.downPoint.y;
                        this.clipRect.offset(dx, dy);
                    }
                    // strokePaint is reconfigured here because drawAnnot's selected pass strokes
                    // with it. The width and the second color stay set for all later draws.
                    if (selectedAnnot == ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                        this.strokePaint.setStrokeWidth(this.handleStrokeWidth);
                        int color = Color.parseColor("#179CD8");
                        this.strokePaint.setColor(color);
                        this.strokePaint.setStyle(Paint.Style.STROKE);
                        this.strokePaint.setAntiAlias(true);
                        this.strokePaint.setStrokeWidth(this.handleStrokeWidth);
                        color = Color.parseColor("#16AC84");
                        this.strokePaint.setColor(color);
                        this.drawAnnot(selectedAnnot, canvas, true);
                    }

                    canvas.restore();
                }
            } catch (b_2 exception) {
                exception.printStackTrace();
            }
        }

    }

    public void onDrawPageData(int pageIndex, AnnotProperties props, boolean bJustify, AnnotEditEvent.Callback callback) {
        return;
    }

    /**
     * Recomputes resizeBaseRect with the same corner arithmetic as onDraw, then passes it through
     * pdfView.b. It runs only for the current annot while this handler is active and pdfView.h
     * accepts the page. Mode 2 takes the final else branch.
     */
    public void updateSelectionRect(Canvas canvas) {
        Annot annot = ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot != null && ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this) {
            try {
                int pageIndex = annot.i().g();
                if (this.pdfView.h(pageIndex)) {
                    float lineWidth = this.convertLengthToPage(pageIndex, annot.c().e());
                    RectF devRect = UiHelper.fromPdfRect(annot.j());
                    this.drawRect.set(devRect.left, devRect.top, devRect.right, devRect.bottom);
                    this.pdfView.d(this.drawRect, this.drawRect, pageIndex);
                    RectF insetF = this.drawRect;
                    float insetLength = lineWidth / 2.0F;
                    insetF.inset(insetLength, insetLength);
                    if (this.editMode == 1) {
                        float left = this.drawRect.left;
                        float top = this.drawRect.top;
                        float right = this.drawRect.right;
                        float bottom = this.drawRect.bottom;
                        float width = left - right;
                        this.resizeBaseRect.left = this.lastPoint.x;
                        this.resizeBaseRect.top = this.lastPoint.x * ((top - bottom) / width) + (bottom * left - top * right) / width;
                        this.resizeBaseRect.right = this.drawRect.right;
                        this.resizeBaseRect.bottom = this.drawRect.bottom;
                    } else if (this.editMode != 2) {
                        if (this.editMode == 3) {
                            float left = this.drawRect.left;
                            float top = this.drawRect.top;
                            float right = this.drawRect.right;
                            float bottom = this.drawRect.bottom;
                            float width = left - right;
                            float slope = (top - bottom) / width;
                            float intercept = (bottom * left - top * right) / width;
                            this.resizeBaseRect.left = this.drawRect.left;
                            this.resizeBaseRect.top = this.drawRect.top;
                            this.resizeBaseRect.right = this.lastPoint.x;
                            this.resizeBaseRect.bottom = this.lastPoint.x * slope + intercept;
                        } else if (this.editMode == 4) {
                            float left = this.drawRect.left;
                            float top = this.drawRect.top;
                            float right = this.drawRect.right;
                            float bottom = this.drawRect.bottom;
                            float width = right - left;
                            float slope = (top - bottom) / width;
                            float intercept = (bottom * right - top * left) / width;
                            this.resizeBaseRect.left = this.lastPoint.x;
                            this.resizeBaseRect.top = this.drawRect.top;
                            this.resizeBaseRect.right = this.drawRect.right;
                            this.resizeBaseRect.bottom = this.lastPoint.x * slope + intercept;
                        }
                    } else {
                        float left = this.drawRect.left;
                        float top = this.drawRect.top;
                        float right = this.drawRect.right;
                        float bottom = this.drawRect.bottom;
                        float width = right - left;
                        this.resizeBaseRect.left = this.drawRect.left;
                        this.resizeBaseRect.top = this.lastPoint.x * ((top - bottom) / width) + (bottom * right - top * left) / width;
                        this.resizeBaseRect.right = this.lastPoint.x;
                        this.resizeBaseRect.bottom = this.drawRect.bottom;
                    }

                    this.resizeBaseRect.inset(-lineWidth / 2.0F, -lineWidth / 2.0F);
                    if (this.editMode == 5 || this.editMode == -1) {
                        this.resizeBaseRect = UiHelper.fromPdfRect(annot.j());
                        this.pdfView.d(this.resizeBaseRect, this.resizeBaseRect, pageIndex);
                        float dx = this.lastPoint.x - this.downPoint.x;
                        float dy = this.lastPoint.y - this.downPoint.y;
                        this.resizeBaseRect.offset(dx, dy);
                    }

                    this.pdfView.b(this.resizeBaseRect, this.resizeBaseRect, pageIndex);
                }
            } catch (b_2 exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Missing properties fall back to the annot: a null rect, zero opacity or null contents take
     * the annot's current value, so props cannot request opacity 0. Flags always come from the
     * annot. The fallback opacity truncates, so r() of 0.5 gives 127 here, where beginEdit rounds
     * to 128.
     */
    public void updateAnnotFromData(Annot annot, AnnotProperties props, boolean javascriptAction, AnnotEditEvent.Callback callback) {
        try {
            int pageIndex = annot.i().g();
            RectF deviceRect = UiHelper.fromPdfRect(annot.j());
            int flags = ((Screen) annot).s();
            int opacity = (int) (((Screen) annot).r() * 255.0F);
            String iconName = annot.d();
            RectF deviceRectF = props.getRect() != null ? props.getRect() : deviceRect;
            int opacityInt = props.getOpacity() != 0 ? props.getOpacity() : opacity;
            int flagsInt = flags;
            String nameAttr = props.getContents() != null ? props.getContents() : iconName;
            this.updateAnnotAppearance(pageIndex, annot, deviceRectF, opacityInt, flagsInt, nameAttr, true, javascriptAction, "", callback);
        } catch (b_2 exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void commitEdit(Annot annot, boolean commit) {
        // Resetting to the dp values lets the next beginEdit convert from dp again instead of from
        // pixels.
        this.handleSize = 5.0F;
        this.annotMargin = 20.0F;

        try {
            PDFPage pdfPage = annot.i();
            // With a pending edit, the update flag is false only when flags, rect and rounded
            // opacity all still match the snapshot. The +0.5 matches beginEdit's rounding, so an
            // untouched r() of 0.5 compares 128 with 128.
            if (commit && this.hasPendingEdit) {
                if (this.screenFlags == ((Screen) annot).s() && this.originalRect.equals(UiHelper.fromPdfRect(annot.j())) && this.opacity == (int) (((Screen) annot).r() * 255.0F + 0.5F)) {
                    this.updateAnnotAppearance(pdfPage.g(), annot, UiHelper.fromPdfRect(annot.j()), (int) (((Screen) annot).r() * 255.0F), ((Screen) annot).s(), annot.d(), false, true, "PDFImage Module", null);
                } else {
                    this.updateAnnotAppearance(pdfPage.g(), annot, UiHelper.fromPdfRect(annot.j()), (int) (((Screen) annot).r() * 255.0F), ((Screen) annot).s(), annot.d(), true, true, "PDFImage Module", null);
                }
            } else {
                ((Screen) annot).c(this.screenFlags);
                ((Screen) annot).a(this.opacity / 255.0F);
                // Together with the two calls above, this writes the beginEdit snapshot back
                // before annot.o(). If beginEdit never ran, originalRect is the constructor's
                // empty rect and screenFlags and opacity are 0.
                annot.a(UiHelper.toPdfRect(this.originalRect));
                annot.o();
            }

            RectF newRect = UiHelper.fromPdfRect(annot.j());
            RectF devRect = new RectF(newRect.left, newRect.top, newRect.right, newRect.bottom);
            // The rect is mapped and passed to pdfView.a only for a commit, and only on a page
            // that h() accepts.
            if (this.pdfView.h(pdfPage.g()) && commit) {
                this.pdfView.d(devRect, devRect, pdfPage.g());
                this.pdfView.a(pdfPage.g(), AnnotValues.roundOut(devRect));
            }

            // Clearing this ends onDraw's selection pass, which requires a match with
            // selectedAnnot.
            this.selectedAnnot = null;
            this.hasPendingEdit = false;
        } catch (b_2 exception) {
            exception.printStackTrace();
        }

    }

    public void onAnnotEditEnd(Annot annot, boolean commit, AnnotEditEvent.Callback callback) {
        this.onAnnotChanged(annot, commit, callback);
    }

    void setListener(PropertyBar.AnnotListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        PDFViewCtrl view = this.pdfView;
        if (view != null && view.getDoc() != null && this.pdfView.getUIExtensionsManager() != null) {
            PointF devicePoint = new PointF(motionEvent.getX(), motionEvent.getY());
            this.pdfView.a(devicePoint, devicePoint, pageIndex);
            float pageX = devicePoint.x;
            float pageY = devicePoint.y;
            // The action codes are MotionEvent constants: 0 down, 2 move, 1 up, 3 cancel. The
            // point is mapped once through pdfView.a before the switch, and every branch uses that
            // mapped point.
            switch (motionEvent.getAction()) {
                case 0:
                    try {
                        // Touch-down only records state for the current annot on its own page, and
                        // it never consumes the event. A point inside the annot also posts an
                        // AnnotEvent.
                        if (annot == ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && pageIndex == annot.i().g()) {
                            this.borderWidth = this.convertLengthToPage(pageIndex, annot.c().e());
                            RectF pageRect = UiHelper.fromPdfRect(annot.j());
                            this.pdfView.d(pageRect, pageRect, pageIndex);
                            RectF annotRect = UiHelper.fromPdfRect(annot.j());
                            this.hitRect.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
                            this.pdfView.d(this.hitRect, this.hitRect, pageIndex);
                            this.hitRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
                            // findHandleIndex sorts pageRect in place before testing the corners.
                            this.activeHandle = this.findHandleIndex(pageRect, pageX, pageY);
                            // Both points start at the down position, so the drag offset begins at
                            // zero.
                            this.downPoint.set(pageX, pageY);
                            this.lastPoint.set(pageX, pageY);
                            if (this.containsPoint(annot, devicePoint)) {
                                this.postAnnotEvent(annot);
                                return false;
                            }
                        }
                        return false;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return false;
                    }
                case 2:
                    try {
                        // Move returns true only when all four checks pass, canEdit included.
                        // Otherwise, or on an exception, it returns false.
                        if (pageIndex == annot.i().g() && this.isDragging && annot == ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().canEdit()) {
                            if (pageX != this.lastPoint.x && pageY != this.lastPoint.y) {
                                RectF pageRect = UiHelper.fromPdfRect(annot.j());
                                this.pdfView.d(pageRect, pageRect, pageIndex);
                                float strokeWidth = this.handleStrokeWidth;
                                float size = this.handleSize;
                            }
                            return true;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return false;
                case 1:
                case 3:
                    try {
                        // Up and cancel finish a drag only for the current annot on its own page.
                        // In both cases the gesture state is reset afterwards.
                        if (this.isDragging && annot == ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && pageIndex == annot.i().g()) {
                            RectF pageRect = UiHelper.fromPdfRect(annot.j());
                            this.pdfView.d(pageRect, pageRect, pageIndex);
                            pageRect.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
                            // In move mode, dragRect becomes the border-inset annot rect shifted
                            // by the total drag offset. In other modes dragRect keeps its earlier
                            // contents.
                            if (this.editMode == 5) {
                                this.dragRect.set(pageRect);
                                this.dragRect.offset(this.lastPoint.x - this.downPoint.x, this.lastPoint.y - this.downPoint.y);
                            }

                            // The gesture counts as moved only when the last point differs exactly
                            // from the down point. A tap with no movement takes the else branch,
                            // which grows dragRect by half the scaled border before pdfView.b.
                            if (this.editMode != -1 && !this.downPoint.equals(this.lastPoint.x, this.lastPoint.y)) {
                                RectF viewRect = new RectF(this.dragRect.left, this.dragRect.top, this.dragRect.right, this.dragRect.bottom);
                                RectF deviceRect = new RectF(viewRect);
                                // deviceRect is a separate copy, so pdfView.c leaves viewRect
                                // unchanged for the pdfView.b call that follows.
                                this.pdfView.c(deviceRect, deviceRect, pageIndex);
                                this.updateAnnotAppearance(pageIndex, annot, deviceRect, (int) (((Screen) annot).r() * 255.0F), ((Screen) annot).s(), annot.d(), false, false, "PDFImage Module", null);
                                this.pdfView.b(viewRect, viewRect, pageIndex);
                            } else {
                                RectF rectF = new RectF(this.dragRect.left, this.dragRect.top, this.dragRect.right, this.dragRect.bottom);
                                float size = annot.c().e();
                                rectF.inset(-this.convertLengthToPage(pageIndex, size) / 2.0F, -this.convertLengthToPage(pageIndex, size) / 2.0F);
                                this.pdfView.b(rectF, rectF, pageIndex);
                            }

                            this.isDragging = false;
                            // Zeroing both points keeps the drawing offset at zero until the next
                            // touch-down.
                            this.downPoint.set(0.0F, 0.0F);
                            this.lastPoint.set(0.0F, 0.0F);
                            this.editMode = -1;
                            this.activeHandle = -1;
                            return true;
                        }

                        this.isDragging = false;
                        this.downPoint.set(0.0F, 0.0F);
                        this.lastPoint.set(0.0F, 0.0F);
                        this.editMode = -1;
                        this.activeHandle = -1;
                        this.isDragging = false;
                        return false;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // An exception prints its trace and falls through to return false.
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    public boolean canDeselect(Annot annot) {
        return false;
    }

    /**
     * Maps the annot rect through pdfView.d for the annot's own page and tests the point. A null
     * rect from getAnnotRect, or a b_2 from the page lookup, returns false.
     */
    public boolean containsPoint(Annot annot, PointF point) {
        RectF annotRect = this.getAnnotRect(annot);
        if (annotRect == null) {
            return false;
        }
        try {
            this.pdfView.d(annotRect, annotRect, annot.i().g());
        } catch (b_2 exception) {
            return false;
        }
        return annotRect.contains(point.x, point.y);
    }

    /**
     * As in applyColorChange, only the flags argument differs, and the call is skipped when flags
     * already equal s(). A current annot that is not a Screen throws ClassCastException, which is
     * not caught here.
     */
    protected void applyFlagsChange(int flags) {
        Annot annot = ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        ExtensionsManager uiExtensionsManager = (ExtensionsManager) this.pdfView.getUIExtensionsManager();

        if (annot != null) {
            try {
                if (((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getCurrentAnnotHandler() == this && flags != ((Screen) annot).s()) {
                    this.updateAnnotAppearance(annot.i().g(), annot, UiHelper.fromPdfRect(annot.j()), (int) (((Screen) annot).r() * 255.0F), flags, annot.d(), false, false, "PDFImage Module", null);
                }
            } catch (b_2 exception) {
                exception.printStackTrace();
            }
        }

    }

    @Override
    public void beginEdit(Annot annot, boolean reRender) {
        // Each call applies AppDisplay's conversion to the current value. commitEdit resets these to 5
        // and 20, so beginEdit must be paired with commitEdit, or the next call converts an
        // already converted value.
        this.handleSize = AppDisplay.of(this.context).dpToPx(this.handleSize);
        this.annotMargin = AppDisplay.of(this.context).dpToPx(this.annotMargin);

        try {
            // commitEdit compares against or restores the snapshot taken here. Opacity is rounded,
            // so r() of 0.5 stores 128, and null contents are stored as an empty string.
            this.annotDictionary = ((Screen) annot).q();
            this.screenFlags = ((Screen) annot).s();
            this.opacity = (int) (((Screen) annot).r() * 255.0F + 0.5F);
            this.originalRect = UiHelper.fromPdfRect(annot.j());
            this.annotContents = annot.d();
            if (this.annotContents == null) {
                this.annotContents = "";
            }

            RectF annotRect = UiHelper.fromPdfRect(annot.j());
            this.hitRect.set(annotRect.left, annotRect.top, annotRect.right, annotRect.bottom);
            int pageIndex = annot.i().g();
            // hitRect is mapped through pdfView.d for the annot's page and later passed, rounded
            // outward, to pdfView.a.
            this.pdfView.d(this.hitRect, this.hitRect, pageIndex);
            this.refreshMenu(annot);
            RectF displayRect = new RectF(this.hitRect);
            this.pdfView.b(displayRect, displayRect, pageIndex);
            // A current annot that is not a Screen is cleared before the page check.
            this.clearNonScreenSelection();
            if (this.pdfView.h(pageIndex)) {
                this.pdfView.a(pageIndex, AnnotValues.roundOut(this.hitRect));
                // If h() accepts the page but the annot is no longer current, selectedAnnot is
                // left unchanged, so onDraw will not draw this selection. When h() rejects the
                // page, the annot is remembered anyway.
                if (annot != ((ExtensionsManager) this.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                    return;
                }
            }

            this.selectedAnnot = annot;
        } catch (b_2 exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Posts an AnnotEvent whenever hitTestAnnot returns true, which includes the long press that
     * first makes an annot current.
     */
    public boolean onLongPress(int pageIndex, MotionEvent motionEvent, Annot annot) {
        boolean isSelected = false;
        isSelected = this.hitTestAnnot(pageIndex, motionEvent, annot);
        if (isSelected) {
            this.postAnnotEvent(annot);
        }

        return isSelected;
    }

    public boolean canSelect(Annot annot) {
        return true;
    }

    /**
     * Returns null when j() throws b_2, and containsPoint treats null as a miss.
     */
    @Override
    public RectF getAnnotRect(Annot annot) {
        RectF rect = null;

        try {
            rect = UiHelper.fromPdfRect(annot.j());
        } catch (b_2 exception) {
            exception.printStackTrace();
        }

        return rect;
    }

    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent, Annot annot) {
        return false;
    }

    /**
     * Each call posts a new AnnotEvent carrying the annot to the default EventBus, where
     * registered subscribers receive it.
     */
    public void postAnnotEvent(Annot annot) {
        AnnotEvent event = new AnnotEvent();
        event.setAnnot(annot);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public int getType() {
        return 201;
    }
}
