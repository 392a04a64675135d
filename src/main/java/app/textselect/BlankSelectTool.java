/*
 * Touch handler for taps on a blank part of a page. When no text lies near the tap, it opens a
 * quick bar at that point offering point markup, signature or redaction. onTouchUp makes the
 * choice. An earlier tap first clears a current annotation, closes the text-select bar or closes
 * this tool's own bar. Otherwise the page is loaded, checked for nearby text, and the tap point
 * and page are recorded before the bar appears. The fields selecting, downPoint, drawPoint,
 * pageIndex and propertyBar are package-visible, so the listener classes read and reset them.
 * release() must be called to drop the listeners that the constructor adds.
 */
package app.textselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.TextPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.reader.ui.annots.AnnotEventListener;
import app.res.drawable.annots.redact.RedactModule;
import app.res.drawable.controls.propertybar.QuickBar;
import app.reader.ui.PanZoomModule;

import java.util.ArrayList;

public class BlankSelectTool implements ViewerTouchListener {
    /**
     * getAvailableActions and onTouchUp cast this to ExtensionsManager without checking, so those
     * paths require that type.
     */
    public PDFViewCtrl.m_2 uiHost;
    PDFViewCtrl pdfViewCtrl;

    /**
     * Holds the tap in view coordinates; it is null until a selection starts and is reset to null
     * by PropertyBarItemListener. drawSelection only moves the bar while it is non-null.
     */
    PointF downPoint;
    /**
     * Set on each opening tap as a copy of downPoint passed through pdfViewCtrl.c; drawSelection
     * and PropertyBarItemListener read it back.
     */
    PointF drawPoint;
    /**
     * True while this tool's quick bar is open for a blank tap. Each place in these files that
     * dismisses propertyBar also clears this flag.
     */
    boolean selecting;

    /**
     * Page of the last tap that got past the early returns in onTouchUp; onPause and drawSelection
     * both use it.
     */
    int pageIndex;
    QuickBar propertyBar;

    private RectF selectionRect;
    /**
     * These listeners are built at field initialisation, before the constructor body runs, so the
     * constructor can register them.
     */
    private ExtensionsManager.ModuleListener stateListener = new CancelSelectListener(this);
    private ExtensionsManager.ToolChangeListener selectionListener = new SelectionChangeListener(this);
    private AnnotEventListener annotListener;

    public BlankSelectTool(Context context, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 uiHost) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiHost = uiHost;
        this.downPoint = null;

        propertyBar = new QuickBar(context, pdfViewCtrl);
        annotListener = new AnnotSelectionListener(this);
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().registerAnnotEventListener(annotListener);
        // Module and tool-change listeners are only added when the host is an ExtensionsManager;
        // release() removes them under the same check.
        if (this.uiHost instanceof ExtensionsManager) {
            ((ExtensionsManager) this.uiHost).addModuleListener(stateListener);
            ((ExtensionsManager) this.uiHost).addToolChangeListener(selectionListener);
        }
    }

    // Item ids: 11 point markup, 12 signature, 19 redaction.
    private ArrayList<Integer> getAvailableActions() {
        // Each id is added only when its own conditions hold, so the list can be empty; onTouchUp
        // still shows the bar with an empty list.
        ArrayList<Integer> items = new ArrayList<>();
        if (((ExtensionsManager) uiHost).getDocumentManager().canAddAnnot() &&
                ((ExtensionsManager) uiHost).getDocumentManager().config.getAnnotSettings().isPointMarkupEnabled() &&
                ((ExtensionsManager) uiHost).getHandlerByType(1) != null) {
            // Point markup needs permission to add annotations, the setting enabled, and a handler
            // for type 1, the same type that PointMarkup.getType returns.
            items.add(11);
        }

        if (((ExtensionsManager) uiHost).getDocumentManager().canAddSignature() &&
                 ((ExtensionsManager) uiHost).getModuleByName("PSI Signature Module") != null){
            // The signature item is withheld while the Pan Zoom Module is active: an active
            // pan-zoom sets needProperty to false, and 12 is not added.
            boolean needProperty = true;

            PanZoomModule panZoomModule = (PanZoomModule) ((ExtensionsManager) uiHost).getModuleByName("Pan Zoom Module");
            if (panZoomModule != null && panZoomModule.isActive()) {
                needProperty = false;
            }

            if (needProperty) {
                items.add(12);
            }
        }

        if (((ExtensionsManager) uiHost).getDocumentManager().canAddAnnot() &&
                ((ExtensionsManager) uiHost).getDocumentManager().config.getAnnotSettings().isRedactionEnabled() &&
        ((ExtensionsManager) uiHost).getHandlerByType(27) != null){
            // Besides the handler for type 27, redaction needs the Redact Module to be present and
            // enabled.
            RedactModule redactModule = (RedactModule) ((ExtensionsManager) uiHost).getModuleByName("Redact Module");
            if (redactModule != null && redactModule.isEnabled()) {
                items.add(19);
            }
        }

        return items;
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        // Touch down is never consumed; the whole decision waits for touch up.
        return false;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        PointF point = com.zaltero.uiextensions.utils.AnnotHelper.pageViewPoint(pdfViewCtrl, pageIndex, motionEvent);
        try {

            // A tap while an annotation is current only deselects it; it returns false and shows
            // no bar.
            Annot selectedAnnot = ((ExtensionsManager) uiHost).getDocumentManager().getCurrentAnnot();
            if (selectedAnnot != null) {
                ((ExtensionsManager) uiHost).getDocumentManager().setCurrentAnnot((Annot) null);
                return false;
            }

            TextSelectTool textSelectTool = (TextSelectTool) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getTool("TextSelect Tool");
            // If the text-select tool's bar is open, the tap just closes that bar.
            if (textSelectTool != null && textSelectTool.getPropertyBar().isShowing()) {
                textSelectTool.getPropertyBar().dismiss();
                return false;
            }


            // A second tap while this bar is open closes it and consumes the event.
            if (selecting) {
                selecting = false;
                propertyBar.dismiss();

                return true;
            }

            this.pageIndex = pageIndex;
            PointF pdfPoint = new PointF(point.x, point.y);
            // pdfPoint starts as a copy of the view point and is passed through pdfViewCtrl.c for
            // this page; its coordinates are then given to textPage.a.
            pdfViewCtrl.c(point, pdfPoint, this.pageIndex);

            PDFPage page = pdfViewCtrl.getDoc().a(this.pageIndex);
            if (!page.j()) {
                // The page is only prepared when page.j() is false, and the loop below runs on the
                // calling thread until pprs.b() returns something other than 1.
                Progressive pprs = page.a(0, null, false);
                // Keep going while the progress reports it is unfinished.
                int ret = 1;
                while (ret == 1) {
                    ret = pprs.b();
                }
            }

            TextPage textPage = new TextPage(page, 0);
            // Any result other than -1 ends the tap with false, so the bar only opens when
            // textPage.a returns -1.
            if (textPage.a(pdfPoint.x, pdfPoint.y, 30f) != -1) {
                return false;
            }

            // With neither permission, control falls through to return false and no bar appears.
            if (((ExtensionsManager) uiHost).getDocumentManager().canAddAnnot() || ((ExtensionsManager) uiHost).getDocumentManager().canAddSignature()) {
                selecting = true;

                downPoint = new PointF(point.x, point.y);
                drawPoint = new PointF(downPoint.x, downPoint.y);
                pdfViewCtrl.c(drawPoint, drawPoint, this.pageIndex);
                // The one-unit rect gives the bar an anchor; a tap at (200, 300) starts as (200,
                // 300, 201, 301) before pdfViewCtrl.b adjusts it.
                selectionRect = new RectF(point.x, point.y, point.x + 1.0f, point.y + 1.0f);
                pdfViewCtrl.b(selectionRect, selectionRect, this.pageIndex);

                // Items are set before show. A fresh listener is created for each tap and bound to
                // this tap's page.
                propertyBar.setItems(getAvailableActions());
                propertyBar.show(selectionRect);
                propertyBar.setListener(new PropertyBarItemListener(this, page));
                return true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            // A b_2 error whose last error is 10 calls pdfViewCtrl.u() and consumes the event; any
            // other error falls through to false.
            if (e.getLastError() == 10) {
                pdfViewCtrl.u();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        // Any move while the bar is open closes it and consumes the event.
        if (selecting) {
            selecting = false;
            propertyBar.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // The selection is only dismissed when pdfViewCtrl.h holds for the stored pageIndex.
        if (!pdfViewCtrl.h(this.pageIndex)) return;
        dismissSelection();
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        // The passed page index is ignored; drawSelection works from the stored pageIndex.
        drawSelection(canvas);
    }

    /**
     * Mirrors the constructor: unregisters the annotation listener and, for an ExtensionsManager
     * host, removes both listeners added there.
     */
    public void release() {
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().unregisterAnnotEventListener(annotListener);

        if (uiHost instanceof ExtensionsManager) {
            ((ExtensionsManager) uiHost).removeModuleListener(stateListener);
            ((ExtensionsManager) uiHost).removeToolChangeListener(selectionListener);
        }
    }

    /**
     * This is a no-op when no bar is open, so cancel callbacks can call it freely.
     */
    public void dismissSelection() {
        if(selecting){
            selecting = false;
            propertyBar.dismiss();
        }
    }

    private void drawSelection(Canvas canvas) {
        // Drawing stops early unless pdfViewCtrl.h holds for the stored page and a selection is
        // open.
        if (!pdfViewCtrl.h(this.pageIndex)) {
            return;
        }
        if(!selecting){
            return;
        }

        if (downPoint != null) {
            // The local name shadows the field. pdfViewCtrl.d receives the field first and the
            // copy second, and the rest of the method uses the copy.
            PointF drawPoint = new PointF(this.drawPoint.x, this.drawPoint.y);
            pdfViewCtrl.d(this.drawPoint, drawPoint, this.pageIndex);

            RectF rect = new RectF(drawPoint.x, drawPoint.y, drawPoint.x + 1.0f, drawPoint.y + 1.0f);
            pdfViewCtrl.b(rect, rect, this.pageIndex);

            // This runs on each draw while selecting, so the bar's anchor is recomputed whenever
            // the page is redrawn.
            propertyBar.updateRect(rect);
        }
    }

    @Override
    public String getType() {
        return "BlankSelect Tool";
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
