/*
 * Acts as the XFA document's provider callback for one view control and turns document requests
 * into viewer work. Changed regions arrive as PDF rectangles and are invalidated in view space
 * unless the handler is paused, zooming, or the region is off screen. Caret reports are kept in
 * fields that CaretDrawListener and CaretBlinkTask share to draw and blink the caret. View-change,
 * widget, modification and print requests go to the ExtensionsManager or the print classes.
 */
package app.xfa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.DocProviderCallback;
import com.zaltero.sdk.addon.xfa.XFADoc;
import com.zaltero.sdk.addon.xfa.XFAWidget;
import com.zaltero.sdk.common.fxcrt.PointF;

import app.res.drawable.ExtensionsManager;
import app.print.PrintAdapter;
import app.print.PrintJob;

public class XFAFormHandler extends DocProviderCallback {
    /**
     * CaretDrawListener flips this between black and transparent after each draw, and that
     * flipping is what makes the caret blink.
     */
    Paint caretPaint;
    /**
     * Page and rectangle of the last caret report, converted from the PDF rectangle; the draw
     * listener paints the caret only while drawing this page.
     */
    int caretPage;
    RectF highlightRect;
    PDFViewCtrl viewCtrl;
    private Context context = null;
    /**
     * Set by XFADocListener and ZoomGestureListener respectively; while either is true, reported
     * regions are not invalidated.
     */
    private boolean paused = false;
    private boolean zooming = false;
    boolean caretVisible = false;
    /**
     * True while a blink step is queued, so the draw listener neither draws nor queues a second
     * step.
     */
    boolean blinkPending = false;
    /**
     * Built with the constructing thread's Looper, so blink steps run on that thread.
     */
    Handler blinkHandler = new Handler();
    private PDFViewCtrl.f_2 drawListener = new CaretDrawListener(this);
    Runnable blinkTask = new CaretBlinkTask(this);

    public XFAFormHandler(Context context, PDFViewCtrl viewCtrl) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.caretPaint = new Paint();
        this.caretPaint.setColor(Color.BLACK);
        this.caretPaint.setStyle(Paint.Style.STROKE);
        this.caretPaint.setAntiAlias(true);
        this.caretPaint.setDither(true);
        this.caretPaint.setStrokeWidth(com.zaltero.uiextensions.utils.AppDisplay.of(this.context).dpToPx(1.0f));
        viewCtrl.a(this.drawListener);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setZooming(boolean zooming) {
        this.zooming = zooming;
    }

    @Override
    public void a() {
        // Detaches the caret draw listener. viewCtrl is null from here on, and d(XFADoc) is the
        // one method that tests for that.
        this.viewCtrl.b(this.drawListener);
        this.viewCtrl = null;
    }

    @Override
    public void a(XFADoc doc, int type, int options,
                             int valueToSave) {
        // Bit value 1 of valueToSave triggers printing and bit value 32 sets showUI: 33 prints
        // with the UI, 1 prints without it, and 32 alone prints nothing.
        if ((valueToSave & 1) == 1) {
            boolean showUI = (valueToSave & 32) == 32;
            ExtensionsManager extensionsManager = (ExtensionsManager) this.viewCtrl
                    .getUIExtensionsManager();
            String docName = com.zaltero.uiextensions.utils.PathUtil.getFileName(this.viewCtrl
                    .getFilePath());

            PrintAdapter printAdapter = new PrintAdapter(
                    extensionsManager.getAttachedActivity(), this.viewCtrl.getXFADoc(),
                    docName, showUI, null);

            PrintJob.Builder builder = new PrintJob.Builder(
                    extensionsManager.getAttachedActivity(), this.viewCtrl.getFilePath());
            builder.setAdapter(printAdapter);
            builder.setCopies(1);
            // One copy is requested, with the adapter over the view's XFA document and the file
            // name as the document name.
            builder.buildAndPrint();
        }
    }

    @Override
    public void a(int pageIndex, int flags) {
        try {
            this.viewCtrl.w();
            // -1 is replaced by getXFADoc().b() before being passed on.
            if (pageIndex == -1) {
                pageIndex = this.viewCtrl.getXFADoc().b();
            }
            // flags 0 announces the start of a view change and 1 its end, both with layoutChange
            // true; other values send nothing.
            if (flags == 0) {
                ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager())
                        .notifyViewChangeStart(true, pageIndex);
            } else if (1 == flags) {
                ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager())
                        .notifyViewChangeEnd(true, pageIndex);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(XFAWidget widget, int nEventType) {
        // Type 0 reports entering the widget and 1 leaving it; other types are ignored.
        if (nEventType == 0) {
            ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager())
                    .notifyWidgetEnter(widget);
        } else if (nEventType == 1) {
            ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager())
                    .notifyWidgetExit(widget);
        }
    }

    @Override
    public void a(XFADoc doc, int state) {
    }

    @Override
    public void d(XFADoc doc) {
        // A notice that arrives after a() has cleared viewCtrl is dropped; otherwise the document
        // is marked modified.
        if (this.viewCtrl != null) {
            ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager())
                    .getDocumentManager().setDocModified(true);
        }
    }

    @Override
    public boolean a(int pageIndex, PointF point) {
        return true;
    }

    @Override
    public void a(XFADoc doc, String path) {
    }

    @Override
    public void b(XFADoc doc, String path) {
    }

    @Override
    public boolean a(XFADoc doc, String path, int type, int flags,
                                String encoding) {
        return true;
    }

    @Override
    public int a(XFADoc doc) {
        return this.viewCtrl.getCurrentPage();
    }

    @Override
    public void a(XFAWidget widget) {
    }

    @Override
    public int b(XFADoc doc) {
        return (int) ((ExtensionsManager) this.viewCtrl
                .getUIExtensionsManager()).getFormHighlightColor();
    }

    @Override
    public void a(int pageIndex,
                                com.zaltero.sdk.common.fxcrt.RectF rect, int flags) {
        // The region is dropped while paused, during a scale gesture, or when h(pageIndex) is
        // false.
        if (!this.paused && !this.zooming) {
            if (!this.viewCtrl.h(pageIndex)) {
                return;
            }
            RectF pageView = new RectF(0.0f, 0.0f, this.viewCtrl
                    .getDisplayViewWidth(),
                    this.viewCtrl.getDisplayViewHeight());
            RectF dirty = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(rect);
            // invalid keeps the d() result, while dirty is converted again by b() for the overlap
            // test against the display area.
            this.viewCtrl.d(dirty, dirty, pageIndex);
            RectF invalid = new RectF(dirty);
            this.viewCtrl.b(dirty, dirty, pageIndex);
            if (!pageView.intersect(dirty)) {
                return;
            }
            // Growing by 5 on each side before rounding out means a rect spanning 10 to 20 is
            // invalidated from 5 to 25.
            invalid.inset(-5.0f, -5.0f);
            this.viewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(invalid));
        }
    }

    @Override
    public void a(int pageIndex, boolean visible,
                         com.zaltero.sdk.common.fxcrt.RectF rect) {
        // The caret report is only stored here and nothing is invalidated, so the new caret shows
        // on the next draw of caretPage.
        this.caretVisible = visible;
        this.highlightRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(rect);
        this.caretPage = pageIndex;
    }

    @Override
    public boolean a(int pageIndex, float minHeight,
                                  float maxHeight,
                                  com.zaltero.sdk.common.fxcrt.RectF rect,
                                  com.zaltero.sdk.common.fxcrt.RectF popup) {
        // Places a popup of minHeight to maxHeight beside rect within the page bound. It tries in
        // turn a gap of at least maxHeight from rect.b() to bound.bottom, at least maxHeight from
        // bound.top to rect.e(), at least minHeight on the bottom side, then at least minHeight on
        // the top side. It returns false only when both gaps are under minHeight.
        Rect bound = this.viewCtrl.e(pageIndex);
        this.viewCtrl.c(com.zaltero.uiextensions.utils.AnnotValues.toRectF(bound), com.zaltero.uiextensions.utils.AnnotValues.toRectF(bound),
                pageIndex);
        // popup.b is zeroed. Then, when rect.d() passes bound.right, both popup.b and popup.c are
        // reduced by the overflow: rect.d() at 1100 with bound.right 1080 subtracts 20 from each.
        popup.b(0.0f);
        if (rect.d() > bound.right) {
            popup.b(popup.c() - (rect.d() - bound.right));
            popup
                    .c(popup.d() - (rect.d() - bound.right));
        }
        if (bound.bottom - rect.b() >= maxHeight) {
            popup.d(Math.abs(rect.b() - rect.e()));
            popup.a(popup.e() - maxHeight);
            return true;
        } else if (rect.e() - bound.top >= maxHeight) {
            popup.d(-maxHeight);
            popup.a(popup.e() - maxHeight);
            return true;
        } else if (bound.bottom - rect.b() >= minHeight) {
            // Take bound.bottom 800, rect.b() 700, maxHeight 150 and minHeight 50. The gap of 100
            // fails the first test, and if the top gap is also under 150 it passes here, so
            // popup.a becomes popup.e() - 100.
            popup.d(Math.abs(rect.e() - rect.b()));
            popup.a(popup.e() - (bound.bottom - rect.b()));
            return true;
        } else if (rect.e() - bound.top < minHeight) {
            return false;
        } else {
            // Only the top gap still reaches minHeight, so the popup takes exactly that gap, with
            // popup.d set to its negative.
            popup.d(-(rect.e() - bound.top));
            popup.a(popup.e() - (rect.e() - bound.top));
            return true;
        }
    }

    @Override
    public String c(XFADoc doc) {
        return "";
    }

    @Override
    public void c(XFADoc doc, String path) {
    }
}
