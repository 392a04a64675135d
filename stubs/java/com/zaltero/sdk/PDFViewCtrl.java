// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.zaltero.sdk.addon.xfa.XFADoc;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// The page view: shows the current page, or two side by side, rendered by PDFBox; it keeps the page,
// zoom and layout mode, converts between PDF, page-view and display coordinates, calls the listeners
// registered on it and hands touches and drawing to the UI-extensions manager.
public class PDFViewCtrl extends ViewGroup {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<b_2> viewListeners = new CopyOnWriteArrayList<>();
    private final List<d_2> docListeners = new CopyOnWriteArrayList<>();
    private final List<f_2> drawListeners = new CopyOnWriteArrayList<>();
    private final List<h_2> layoutListeners = new CopyOnWriteArrayList<>();
    private final List<i_2> pageListeners = new CopyOnWriteArrayList<>();
    private final List<j_2> recoveryListeners = new CopyOnWriteArrayList<>();
    private final List<k_2> scaleListeners = new CopyOnWriteArrayList<>();
    private final List<l_2> touchListeners = new CopyOnWriteArrayList<>();
    private final List<GestureDetector.OnDoubleTapListener> tapListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    // the document's change count when the bitmaps were drawn: a change to an annotation or to a
    // page's content draws the pages again
    private int drawnChanges;
    private final Deque<Integer> previousViews = new ArrayDeque<>();
    private final Deque<Integer> nextViews = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private PDFDoc doc;
    private String filePath;
    private m_2 uiExtensionsManager;
    private XFADoc xfaDoc;
    private int currentPage;
    private int pageLayoutMode = 1;
    private int pageSpacing;
    private int reflowMode;
    private int cropMode = -1;
    private float zoom = 1;
    private float offsetX, offsetY;

    public PDFViewCtrl(Context context) {
        super(context);
        setWillNotDraw(false);
        // takes the keys typed into form widgets
        setFocusableInTouchMode(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                for (k_2 l : scaleListeners) l.onScaleBegin(detector);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                for (k_2 l : scaleListeners) l.onScale(detector);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                for (k_2 l : scaleListeners) l.onScaleEnd(detector);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offsetX += dx;
                offsetY += dy;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean handled = false;
                for (GestureDetector.OnDoubleTapListener l : tapListeners) handled |= l.onSingleTapConfirmed(e);
                return handled;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean handled = false;
                for (GestureDetector.OnDoubleTapListener l : tapListeners) handled |= l.onDoubleTap(e);
                return handled;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                boolean handled = false;
                for (GestureDetector.OnDoubleTapListener l : tapListeners) handled |= l.onDoubleTapEvent(e);
                return handled;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (zoom > 1 || Math.abs(vx) < Math.abs(vy))
                    return false;
                if (vx < 0)
                    e();
                else
                    g();
                return true;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // ---- the document

    public PDFDoc getDoc() {
        return doc;
    }

    public String getFilePath() {
        return filePath;
    }

    // Opens a file with a password; the open is reported later, on the main thread
    public void a(String path, byte[] password) {
        filePath = path;
        handler.post(() -> open(new PDFDoc(path), password));
    }

    // Opens a content or web address with a password
    public void a(Uri uri, byte[] password) {
        filePath = uri.toString();
        new Thread(() -> {
            byte[] data;
            try (InputStream in = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())
                    ? new URL(uri.toString()).openStream() : getContext().getContentResolver().openInputStream(uri)) {
                data = in.readAllBytes();
            } catch (Exception e) {
                handler.post(() -> {
                    for (d_2 l : docListeners) l.a();
                    for (d_2 l : docListeners) l.b(null, 1);
                });
                return;
            }
            handler.post(() -> open(new PDFDoc(data), password));
        }).start();
    }

    private void open(PDFDoc newDoc, byte[] password) {
        if (doc != null)
            c();
        for (d_2 l : docListeners) l.a();
        try {
            newDoc.b(password);
        } catch (com.zaltero.sdk.b_2 e) {
            for (d_2 l : docListeners) l.b(null, e.getLastError());
            return;
        }
        show(newDoc);
    }

    // Shows a document already loaded (from any thread)
    public void setDoc(PDFDoc newDoc) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> setDoc(newDoc));
            return;
        }
        if (doc != null)
            c();
        for (d_2 l : docListeners) l.a();
        filePath = newDoc.getPath();
        show(newDoc);
    }

    private void show(PDFDoc newDoc) {
        doc = newDoc;
        currentPage = 0;
        offsetX = offsetY = 0;
        previousViews.clear();
        nextViews.clear();
        bitmaps.clear();
        for (d_2 l : docListeners) l.b(doc, 0);
        shown(new int[0], spread(0));
        requestLayout();
        invalidate();
    }

    // Closes the document
    public void c() {
        PDFDoc closing = doc;
        if (closing == null)
            return;
        for (d_2 l : docListeners) l.a(closing);
        closing.a();
        doc = null;
        bitmaps.clear();
        for (d_2 l : docListeners) l.a(closing, 0);
        invalidate();
    }

    // Is the document encrypted
    public boolean q() {
        return doc != null && doc.w();
    }

    // Is the document an XFA form (its form has XFA data)
    public boolean o() {
        return doc != null && doc.getDocument().getDocumentCatalog().getAcroForm() != null
                && doc.getDocument().getDocumentCatalog().getAcroForm().hasXFA();
    }

    public XFADoc getXFADoc() {
        if (xfaDoc == null || xfaDoc.getDoc() != doc)
            xfaDoc = new XFADoc(doc);
        return xfaDoc;
    }

    // A typed character goes to the focused widget of an XFA form
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int c = event.getUnicodeChar();
        if (c != 0 && o() && getXFADoc().a((char) c))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    // Lays the XFA pages out again
    public void w() {
        invalidate();
    }

    // Rotates pages by quarter turns
    public boolean a(int[] pageIndexes, int rotation) {
        if (doc == null)
            return false;
        for (int index : pageIndexes) {
            doc.a(index).getPage().setRotation(rotation * 90);
            bitmaps.remove(index);
        }
        for (i_2 l : pageListeners) l.a(true, pageIndexes, rotation);
        invalidate();
        return true;
    }

    // Removes pages; a document keeps at least one
    public boolean removePages(int[] pageIndexes) {
        if (doc == null)
            return false;
        boolean ok = pageIndexes.length < getPageCount();
        if (ok) {
            int[] sorted = pageIndexes.clone();
            Arrays.sort(sorted);
            for (int i = sorted.length - 1; i >= 0; i--)
                doc.getDocument().removePage(sorted[i]);
            currentPage = Math.min(currentPage, getPageCount() - 1);
            bitmaps.clear();
        }
        for (i_2 l : pageListeners) l.a(ok, pageIndexes);
        invalidate();
        return ok;
    }

    // Moves a page to another index
    public boolean movePage(int from, int to) {
        boolean ok = doc != null && from >= 0 && to >= 0 && from < getPageCount() && to < getPageCount();
        if (ok && from != to) {
            org.apache.pdfbox.pdmodel.PDPageTree pages = doc.getDocument().getPages();
            org.apache.pdfbox.pdmodel.PDPage page = pages.get(from);
            pages.remove(from);
            if (to == pages.getCount())
                pages.add(page);
            else
                pages.insertBefore(page, pages.get(to));
            bitmaps.clear();
        }
        for (i_2 l : pageListeners) l.a(ok, from, to);
        invalidate();
        return ok;
    }

    // Inserts the pages of a PDF file at an index; the listeners get the range {0, count} of the
    // file's pages
    public boolean insertPages(int index, String path) {
        int count = 0;
        boolean ok = doc != null;
        try {
            // the imported pages share the source's resources, so the source stays open
            org.apache.pdfbox.pdmodel.PDDocument source = org.apache.pdfbox.Loader.loadPDF(new java.io.File(path));
            org.apache.pdfbox.pdmodel.PDPageTree pages = doc.getDocument().getPages();
            for (org.apache.pdfbox.pdmodel.PDPage page : source.getPages()) {
                org.apache.pdfbox.pdmodel.PDPage imported = doc.getDocument().importPage(page);
                pages.remove(imported);
                if (index + count >= pages.getCount())
                    pages.add(imported);
                else
                    pages.insertBefore(imported, pages.get(index + count));
                count++;
            }
            bitmaps.clear();
        } catch (Exception e) {
            ok = false;
        }
        for (i_2 l : pageListeners) l.a(ok, index, new int[]{0, count});
        invalidate();
        return ok;
    }

    // A page drawn to fit a width and height (a thumbnail)
    public Bitmap renderPage(int pageIndex, int width, int height) {
        try {
            PDFPage page = doc.a(pageIndex);
            BufferedImage image = new PDFRenderer(doc.getDocument()).renderImage(pageIndex, Math.min(width / page.f(), height / page.i()));
            int w = image.getWidth(), h = image.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // Runs a task, then calls its callback on the main thread
    public void a(com.zaltero.sdk.l_2 task) {
        task.run();
        handler.post(task::finish);
    }

    // Recovers after the engine ran out of memory
    public void u() {
        for (j_2 l : recoveryListeners) l.a();
        bitmaps.clear();
        invalidate();
        for (j_2 l : recoveryListeners) l.b();
    }

    // ---- listeners

    public void a(b_2 l) { viewListeners.add(l); }
    public void b(b_2 l) { viewListeners.remove(l); }
    public void a(d_2 l) { docListeners.add(l); }
    public void b(d_2 l) { docListeners.remove(l); }
    public void a(f_2 l) { drawListeners.add(l); }
    public void b(f_2 l) { drawListeners.remove(l); }
    public void a(h_2 l) { layoutListeners.add(l); }
    public void b(h_2 l) { layoutListeners.remove(l); }
    public void a(i_2 l) { pageListeners.add(l); }
    public void b(i_2 l) { pageListeners.remove(l); }
    public void a(j_2 l) { recoveryListeners.add(l); }
    public void b(j_2 l) { recoveryListeners.remove(l); }
    public void a(k_2 l) { scaleListeners.add(l); }
    public void b(k_2 l) { scaleListeners.remove(l); }
    public void a(l_2 l) { touchListeners.add(l); }
    public void b(l_2 l) { touchListeners.remove(l); }
    public void a(GestureDetector.OnDoubleTapListener l) { tapListeners.add(l); }
    public void b(GestureDetector.OnDoubleTapListener l) { tapListeners.remove(l); }

    public void setUIExtensionsManager(m_2 manager) {
        uiExtensionsManager = manager;
    }

    public m_2 getUIExtensionsManager() {
        return uiExtensionsManager;
    }

    public Activity getAttachedActivity() {
        for (View v = this; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (Context c = v.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity)
                    return (Activity) c;
            }
        }
        return null;
    }

    // ---- pages, layout and zoom

    public int getPageCount() {
        return doc == null ? 0 : doc.i();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    // Goes to a page
    public void g(int pageIndex) {
        turnTo(pageIndex, true);
    }

    // Next and previous page
    public void e() {
        int[] spread = spread(currentPage);
        turnTo(spread[spread.length - 1] + 1, true);
    }

    public void g() {
        turnTo(currentPage - 1, true);
    }

    // Goes to a page with a page-view point at the top left
    public void b(int pageIndex, float x, float y) {
        turnTo(pageIndex, true);
        offsetX = x;
        offsetY = y;
        invalidate();
    }

    public void a(int pageIndex, PointF point) {
        b(pageIndex, point.x, point.y);
    }

    private void turnTo(int pageIndex, boolean remember) {
        if (doc == null || pageIndex < 0 || pageIndex >= getPageCount())
            return;
        int old = currentPage;
        int[] oldSpread = spread(old);
        int first = spread(pageIndex)[0];
        if (remember && first != old) {
            previousViews.push(old);
            nextViews.clear();
        }
        currentPage = first;
        offsetX = offsetY = 0;
        shown(oldSpread, spread(first));
        for (i_2 l : pageListeners) l.a(old, first);
        if (remember)
            for (i_2 l : pageListeners) l.a();
        invalidate();
    }

    // Tells which pages left the view and which came into it
    private void shown(int[] before, int[] after) {
        for (int p : before)
            if (Arrays.stream(after).noneMatch(q -> q == p))
                for (i_2 l : pageListeners) l.b(p);
        for (int p : after)
            if (Arrays.stream(before).noneMatch(q -> q == p))
                for (i_2 l : pageListeners) l.a(p);
    }

    // Goes back to the previous view
    public void h() {
        if (previousViews.isEmpty())
            return;
        nextViews.push(currentPage);
        turnTo(previousViews.pop(), false);
    }

    // Goes forward to the view left by h()
    public void k() {
        if (nextViews.isEmpty())
            return;
        previousViews.push(currentPage);
        turnTo(nextViews.pop(), false);
    }

    // Is there a next view, a previous view
    public boolean i() {
        return !nextViews.isEmpty();
    }

    public boolean j() {
        return !previousViews.isEmpty();
    }

    // 1 one page, 3 two pages, 4 two pages after a cover page
    public int getPageLayoutMode() {
        return pageLayoutMode;
    }

    public void setPageLayoutMode(int mode) {
        int old = pageLayoutMode;
        int[] oldSpread = doc == null ? new int[0] : spread(currentPage);
        pageLayoutMode = mode;
        if (doc != null) {
            currentPage = spread(currentPage)[0];
            shown(oldSpread, spread(currentPage));
        }
        bitmaps.clear();
        for (h_2 l : layoutListeners) l.a(old, mode);
        invalidate();
    }

    // Continuous scrolling: the stand-in shows one page or spread at a time
    public boolean m() {
        return false;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = Math.max(1, Math.min(zoom, 8));
        bitmaps.clear();
        invalidate();
    }

    public void setPageSpacing(int spacing) {
        pageSpacing = spacing;
        invalidate();
    }

    public int getReflowMode() {
        return reflowMode;
    }

    public void setReflowMode(int mode) {
        reflowMode = mode;
    }

    // Crop mode (-1 off)
    public void l(int mode) {
        cropMode = mode;
    }

    public int getViewRotation() {
        return 0;
    }

    public void setNightMode(boolean night) {
        paint.setColorFilter(night ? new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})) : null);
        invalidate();
    }

    public float getDisplayViewWidth() {
        return getWidth();
    }

    public float getDisplayViewHeight() {
        return getHeight();
    }

    // The pages shown together with a page
    private int[] spread(int page) {
        int count = getPageCount();
        int first = page;
        if (pageLayoutMode == 3)
            first = page - page % 2;
        else if (pageLayoutMode == 4 && page > 0)
            first = page % 2 == 1 ? page : page - 1;
        return (pageLayoutMode == 3 || pageLayoutMode == 4 && first > 0) && first + 1 < count
                ? new int[]{first, first + 1} : new int[]{first};
    }

    private float viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private float viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    // Pixels per point for the spread of a page
    private float scale(int page) {
        float width = 0, height = 0;
        for (int p : spread(page)) {
            PDFPage pdfPage = doc.a(p);
            width += pdfPage.f();
            height = Math.max(height, pdfPage.i());
        }
        width += pageSpacing * (spread(page).length - 1);
        return Math.min(viewWidth() / width, viewHeight() / height) * zoom;
    }

    // Page-view width and height of a page
    public float f(int pageIndex) {
        return doc.a(pageIndex).f() * scale(pageIndex);
    }

    public float d(int pageIndex) {
        return doc.a(pageIndex).i() * scale(pageIndex);
    }

    // Where a page is in the display, as if its spread were shown
    private RectF pageRect(int pageIndex) {
        int[] spread = spread(pageIndex);
        float s = scale(pageIndex);
        float width = pageSpacing * (spread.length - 1), height = 0;
        for (int p : spread) {
            width += f(p);
            height = Math.max(height, d(p));
        }
        offsetX = Math.max(0, Math.min(offsetX, width - viewWidth()));
        offsetY = Math.max(0, Math.min(offsetY, height - viewHeight()));
        float left = Math.max(0, (viewWidth() - width) / 2) - offsetX;
        float top = Math.max(0, (viewHeight() - height) / 2) - offsetY;
        for (int p : spread) {
            if (p == pageIndex)
                return new RectF(left, top, left + f(p), top + d(p));
            left += f(p) + pageSpacing;
        }
        return new RectF();
    }

    public Rect e(int pageIndex) {
        Rect rect = new Rect();
        pageRect(pageIndex).round(rect);
        return rect;
    }

    // Is a page shown
    public boolean h(int pageIndex) {
        if (doc == null)
            return false;
        for (int p : spread(currentPage))
            if (p == pageIndex)
                return true;
        return false;
    }

    // Redraws a region of a page (its annotations may have changed)
    public void a(int pageIndex, Rect rect) {
        bitmaps.remove(pageIndex);
        invalidate();
    }

    // ---- coordinates: PDF space <-> page view (pixels from the page's top left) <-> display

    private float[] toPageView(int pageIndex, float x, float y) {
        PDFPage page = doc.a(pageIndex);
        PDRectangle box = page.getPage().getCropBox();
        float s = scale(pageIndex);
        float x0 = (x - box.getLowerLeftX()) * s, y0 = (box.getUpperRightY() - y) * s;
        float w = box.getWidth() * s, h = box.getHeight() * s;
        switch (page.h()) {
            case 1: return new float[]{h - y0, x0};
            case 2: return new float[]{w - x0, h - y0};
            case 3: return new float[]{y0, w - x0};
            default: return new float[]{x0, y0};
        }
    }

    private float[] toPdf(int pageIndex, float x, float y) {
        PDFPage page = doc.a(pageIndex);
        PDRectangle box = page.getPage().getCropBox();
        float s = scale(pageIndex);
        float w = box.getWidth() * s, h = box.getHeight() * s;
        float x0 = x, y0 = y;
        switch (page.h()) {
            case 1: x0 = y; y0 = h - x; break;
            case 2: x0 = w - x; y0 = h - y; break;
            case 3: x0 = w - y; y0 = x; break;
        }
        return new float[]{x0 / s + box.getLowerLeftX(), box.getUpperRightY() - y0 / s};
    }

    // PDF -> page view
    public void d(PointF pdf, PointF pageView, int pageIndex) {
        float[] p = toPageView(pageIndex, pdf.x, pdf.y);
        pageView.set(p[0], p[1]);
    }

    public boolean d(RectF pdf, RectF pageView, int pageIndex) {
        if (doc == null || pageIndex < 0 || pageIndex >= getPageCount())
            return false;
        float[] a = toPageView(pageIndex, pdf.left, pdf.top), b = toPageView(pageIndex, pdf.right, pdf.bottom);
        pageView.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
        return true;
    }

    // Page view -> PDF (a PDF rectangle has top > bottom)
    public void c(PointF pageView, PointF pdf, int pageIndex) {
        float[] p = toPdf(pageIndex, pageView.x, pageView.y);
        pdf.set(p[0], p[1]);
    }

    public void c(RectF pageView, RectF pdf, int pageIndex) {
        float[] a = toPdf(pageIndex, pageView.left, pageView.top), b = toPdf(pageIndex, pageView.right, pageView.bottom);
        pdf.set(Math.min(a[0], b[0]), Math.max(a[1], b[1]), Math.max(a[0], b[0]), Math.min(a[1], b[1]));
    }

    // Display -> page view
    public void a(PointF display, PointF pageView, int pageIndex) {
        RectF page = pageRect(pageIndex);
        pageView.set(display.x - page.left, display.y - page.top);
    }

    // Page view -> display
    public void b(PointF pageView, PointF display, int pageIndex) {
        RectF page = pageRect(pageIndex);
        display.set(pageView.x + page.left, pageView.y + page.top);
    }

    public void b(RectF pageView, RectF display, int pageIndex) {
        RectF page = pageRect(pageIndex);
        display.set(pageView);
        display.offset(page.left, page.top);
    }

    // ---- drawing and touches

    private Bitmap bitmap(int pageIndex) {
        if (drawnChanges != doc.getChanges()) {
            bitmaps.clear();
            drawnChanges = doc.getChanges();
        }
        Bitmap bitmap = bitmaps.get(pageIndex);
        if (bitmap == null) {
            try {
                float s = Math.min(scale(pageIndex), 2 * Math.max(viewWidth(), viewHeight()) / Math.max(doc.a(pageIndex).f(), doc.a(pageIndex).i()));
                BufferedImage image = new PDFRenderer(doc.getDocument()).renderImage(pageIndex, s);
                int w = image.getWidth(), h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                bitmaps.put(pageIndex, bitmap);
            } catch (Exception e) {
                return null;
            }
        }
        return bitmap;
    }

    // Reflow (layout mode 2): the page's text wrapped to the view's width, its size following the
    // zoom; the stand-in shows no pictures
    private void drawReflow(Canvas canvas) {
        String text;
        try {
            org.apache.pdfbox.text.PDFTextStripper stripper = new org.apache.pdfbox.text.PDFTextStripper();
            stripper.setStartPage(currentPage + 1);
            stripper.setEndPage(currentPage + 1);
            text = stripper.getText(doc.getDocument());
        } catch (java.io.IOException e) {
            return;
        }
        android.text.TextPaint textPaint = new android.text.TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density * zoom);
        android.text.StaticLayout layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) viewWidth()).build();
        canvas.save();
        canvas.translate(0, -Math.max(0, Math.min(offsetY, layout.getHeight() - viewHeight())));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (doc == null)
            return;
        if (pageLayoutMode == 2) {
            drawReflow(canvas);
            return;
        }
        for (int p : spread(currentPage)) {
            RectF rect = pageRect(p);
            Bitmap bitmap = bitmap(p);
            if (bitmap != null)
                canvas.drawBitmap(bitmap, null, rect, paint);
            canvas.save();
            canvas.translate(rect.left, rect.top);
            for (f_2 l : drawListeners) l.a(p, canvas);
            if (uiExtensionsManager != null)
                uiExtensionsManager.onDraw(p, canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (doc == null)
            return false;
        int page = currentPage;
        for (int p : spread(currentPage))
            if (pageRect(p).contains(event.getX(), event.getY()))
                page = p;
        for (l_2 l : touchListeners)
            if (l.a(event))
                return true;
        if (uiExtensionsManager != null && uiExtensionsManager.onTouchEvent(page, event))
            return true;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    // ---- the listener and manager interfaces

    public interface b_2 {
    }

    // Document events
    public interface d_2 {
        void a();                       // will open

        void b(PDFDoc doc, int error);  // opened (0: no error)

        void a(PDFDoc doc);             // will close

        void a(PDFDoc doc, int error);  // closed

        void b(PDFDoc doc);             // will save

        void c(PDFDoc doc, int error);  // saved
    }

    // Drawing on a page, in page-view coordinates
    public interface f_2 {
        void a(int pageIndex, Canvas canvas);
    }

    // Layout mode changes
    public interface h_2 {
        void a(int oldMode, int newMode);
    }

    // Page events
    public interface i_2 {
        void a(int pageIndex);                                  // visible

        void b(int pageIndex);                                  // invisible

        void a(int oldPage, int newPage);                       // changed

        void a();                                               // jumped

        void b(int oldPage, int newPage);

        void a(int pageIndex, int[] range);

        void a(int[] pageIndexes);

        void a(int[] pageIndexes, int count);

        void a(boolean success, int fromPage, int toPage);      // moved

        void a(boolean success, int pageIndex, int[] range);    // inserted

        void a(boolean success, int[] pageIndexes);             // removed

        void a(boolean success, int[] pageIndexes, int rotation); // rotated
    }

    // Recovery after running out of memory
    public interface j_2 {
        void a();   // will recover

        void b();   // recovered
    }

    // Pinch zoom
    public interface k_2 {
        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector);
    }

    // Sees each touch first; true consumes it
    public interface l_2 {
        boolean a(MotionEvent event);
    }

    // The UI-extensions manager: touches and drawing on a page are handed to it
    public interface m_2 {
        boolean onTouchEvent(int pageIndex, MotionEvent event);

        void onDraw(int pageIndex, Canvas canvas);
    }
}
