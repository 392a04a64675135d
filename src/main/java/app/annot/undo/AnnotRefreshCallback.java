/*
 * Completion callback that, on success, reports the annotation through onAnnotDeleted and redraws
 * the stored bounds on pageIndex. It then passes the success flag on to an optional outer
 * callback.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotRefreshCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final PDFPage page;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback;
    final Annot annot;
    final RectF bounds;
    final int pageIndex;
    final TypewriterAnnotHandler handler;

    AnnotRefreshCallback(TypewriterAnnotHandler handler, PDFPage page, Annot annot, int pageIndex, RectF bounds, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.page = page;
        this.annot = annot;
        this.pageIndex = pageIndex;
        this.bounds = bounds;
        this.callback = callback;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
            // The redraw needs h(pageIndex) to be true. bounds is given to d as both arguments and
            // then rounded out for a, with no padding added.
            if (handler.pdfView.h(pageIndex)) {
                handler.pdfView.d(bounds, bounds, pageIndex);
                handler.pdfView.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
            }
        }
        // This runs on failure too, with a null event.
        if (callback != null) {
            callback.onResult(null, success);
        }
    }
}
