/*
 * Completion callback for adding a typewriter FreeText. On success it reports the annotation
 * through onAnnotAdded, records the snapshot as an undo item when notifyEdit is true, and redraws
 * the annotation's area on pageIndex. The optional outer callback always receives the success flag
 * with a null event.
 */
package app.annot.undo;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.res.drawable.ExtensionsManager;

class FreeTextAddCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final PDFPage page;
    final boolean notifyEdit;
    final FreeText text;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback;
    final FreeTextSnapshot state;
    final int pageIndex;
    final TypewriterAnnotHandler handler;

    FreeTextAddCallback(TypewriterAnnotHandler handler, PDFPage page, FreeText text, boolean notifyEdit, FreeTextSnapshot state, int pageIndex, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.page = page;
        this.text = text;
        this.notifyEdit = notifyEdit;
        this.state = state;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, text);
            if (notifyEdit) {
                ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().addUndoItem(state);
            }
            try {
                if (handler.pdfView.h(pageIndex)) {
                    RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(text.j());
                    handler.pdfView.d(rect, rect, pageIndex);
                    // The box from text.j() goes through d, is rounded out to an integer Rect and
                    // grown by 10 per side before a is called. For example, 100.4 to 199.6 rounds
                    // out to 100 to 200 and becomes 90 to 210.
                    Rect rectF = new Rect();
                    rect.roundOut(rectF);
                    rectF.inset(-10, -10);
                    handler.pdfView.a(pageIndex, rectF);
                }
            } catch (com.zaltero.sdk.b_2 e) {
                // An SDK exception only skips the redraw; the outer callback still runs.
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResult(null, success);
        }
    }
}
