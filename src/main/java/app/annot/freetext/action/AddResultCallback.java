package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

/**
 * Runs when a task that takes an annotation off its page finishes. On normal completion it sends
 * the deletion notice, adds an undo entry when wasCreated is set, and repaints the area.
 * nextCallback runs whatever the outcome.
 */
class AddResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    final PDFPage page;
    final Annot annot;
    final boolean wasCreated;
    final FreeTextDeleteAction freeTextAction;
    final int pageIndex;
    final RectF bounds;
    /**
     * The nested invoking callback
     */
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback;

    /**
     * Constructs the instance of the {@code AddResultCallback} type with the
     * reference of the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the reference of the owning {@code FreeTextEditor}.
     */
    AddResultCallback( final FreeTextEditor editor, final PDFPage page, final Annot annot, final boolean wasCreated,
            final FreeTextDeleteAction freeTextAction, final int pageIndex, final RectF bounds, final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback ) {
        this.editor = editor;

        this.page = page;
        this.annot = annot;
        this.wasCreated = wasCreated;
        this.freeTextAction = freeTextAction;
        this.pageIndex = pageIndex;
        this.bounds = bounds;

        this.nextCallback = nextCallback;
    }

    /**
     * This method is invoked when the result of the running task is retrieved.
     *
     * @param task
     *        {@code [in]} the finished task.
     * @param isNormalCompletion
     *        {@code [in]} if the task listed above was done as the normal completion.
     */
    @Override
    public void onResult( final com.zaltero.uiextensions.utils.AnnotEditEvent task, final boolean isNormalCompletion ) {
        if (isNormalCompletion) {
            ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
            // With wasCreated false, no undo entry is added.
            if (wasCreated)
                ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(freeTextAction);
            // d converts bounds in place, so the RectF passed to the constructor is changed.
            if (editor.pdfViewCtrl.h(pageIndex)) {
                editor.pdfViewCtrl.d(bounds, bounds, pageIndex);
                editor.pdfViewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
            }
        }

        if (nextCallback != null) {
            // The task argument passed on is always null, so chained callbacks can only rely on
            // the flag.
            nextCallback.onResult(null, isNormalCompletion);
        }
    }

}
