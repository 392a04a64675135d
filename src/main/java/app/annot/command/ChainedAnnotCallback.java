/*
 * Finishes a deletion task and then hands off to an optional next callback. On success it reports
 * the annotation as deleted and, only when keepSelected is set, records selection as an undo item.
 * When annotHandler.h holds for pageIndex, it then converts fromRect into toRect and passes
 * toRect, rounded out, to a.
 */
package app.annot.command;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class ChainedAnnotCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final AnnotMenu host;
    final PDFPage page;
    final Annot annot;
    final boolean keepSelected;
    final AnnotSelection selection;
    final int pageIndex;
    final RectF fromRect;
    final RectF toRect;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback next;

    ChainedAnnotCallback(AnnotMenu host, PDFPage page, Annot annot, boolean keepSelected, AnnotSelection selection, int pageIndex, RectF fromRect, RectF toRect, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback next) {
        this.host = host;
        this.page = page;
        this.annot = annot;
        this.keepSelected = keepSelected;
        this.selection = selection;
        this.pageIndex = pageIndex;
        this.fromRect = fromRect;
        this.toRect = toRect;
        this.next = next;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean result) {
        if (result) {
            ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                    .getDocumentManager().onAnnotDeleted(page, annot);
            if (keepSelected) {
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                        .getDocumentManager().addUndoItem(selection);
            }
            if (host.annotHandler.h(pageIndex)) {
                // d writes its result into toRect, so the caller's toRect object is changed and is
                // then the rectangle passed to a.
                host.annotHandler.d(fromRect, toRect, pageIndex);
                host.annotHandler.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(toRect));
            }
        }
        // Like RemoveAnnotCallback, this forwards the result, so a failure reaches next; it also
        // forwards the original task.
        if (next != null)
            next.onResult(task, result);
    }
}
