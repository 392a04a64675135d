/*
 * Completion callback for a typewriter annotation task. On success it reports the annotation
 * through onAnnotDeleted, adds props as an undo item when selectAfter is true, and redraws the
 * stored bounds on the page. In every case it then passes the success flag to an optional outer
 * callback.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class AnnotAddCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final PDFPage page;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback;
    final Annot annot;
    final FreeTextAddAction props;
    final RectF bounds;
    final int pageIndex;
    final boolean selectAfter;
    final TypewriterAnnotHandler handler;

    AnnotAddCallback(TypewriterAnnotHandler handler, PDFPage page, Annot annot, boolean selectAfter, FreeTextAddAction props, int pageIndex, RectF bounds, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.page = page;
        this.annot = annot;
        this.selectAfter = selectAfter;
        this.props = props;
        this.pageIndex = pageIndex;
        this.bounds = bounds;
        this.callback = callback;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        // On failure nothing touches the document manager or the view; only the outer callback
        // below still runs.
        if (success) {
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
            // props goes onto the undo stack only when selectAfter was passed as true.
            if (selectAfter) {
                ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().addUndoItem(props);
            }
            // The redraw runs only when h(pageIndex) is true. bounds is given to d as both
            // arguments, and that same object is then rounded out for a.
            if (handler.pdfView.h(pageIndex)) {
                handler.pdfView.d(bounds, bounds, pageIndex);
                handler.pdfView.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
            }
        }
        // The outer callback gets a null event and the same success flag, whether or not the task
        // succeeded.
        if (callback != null) {
            callback.onResult(null, success);
        }
    }
}
