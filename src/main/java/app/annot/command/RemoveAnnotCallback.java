/*
 * Finishes an annotation task and then hands off to an optional next callback. On success it
 * reports the annotation as modified. It then either records selection as an undo item, when
 * keepSelected is set, or refreshes the page area; it never does both.
 */
package app.annot.command;

import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class RemoveAnnotCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final AnnotMenu host;
    final PDFPage page;
    final Annot annot;
    final boolean keepSelected;
    final SelectionSnapshot selection;
    final int pageIndex;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback next;

    RemoveAnnotCallback(AnnotMenu host, PDFPage page, Annot annot, boolean keepSelected, SelectionSnapshot selection, int pageIndex, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback next) {
        this.host = host;
        this.page = page;
        this.annot = annot;
        this.keepSelected = keepSelected;
        this.selection = selection;
        this.pageIndex = pageIndex;
        this.next = next;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean result) {
        if (result) {
            ((ExtensionsManager) host.annotHandler.getUIExtensionsManager()).getDocumentManager().onAnnotModified(page, annot);
            // With keepSelected, the rectangle refresh is skipped. ChainedAnnotCallback, by
            // contrast, can do both steps.
            if (keepSelected) {
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager()).getDocumentManager().addUndoItem(selection);
            } else {
                try {
                    if (host.annotHandler.h(pageIndex)) {
                        // The rectangle is read after the task, so it reflects the modified
                        // annotation. d converts it in place before the rounded result is passed
                        // to a.
                        RectF rectF = annot.j();
                        android.graphics.RectF rect = new android.graphics.RectF(rectF.c(), rectF.e(), rectF.d(), rectF.b());
                        host.annotHandler.d(rect, rect, pageIndex);
                        host.annotHandler.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
                    }
                } catch (com.zaltero.sdk.b_2 e) {
                    // A b_2 from the refresh is only printed, and next is still called below.
                    e.printStackTrace();
                }
            }
        }
        // next runs whether or not the task succeeded. It always receives a null task and the
        // task's result, so a failure is passed on.
        if (next != null) {
            next.onResult(null, result);
        }
    }
}
