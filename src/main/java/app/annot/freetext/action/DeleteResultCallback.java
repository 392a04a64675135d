package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

/**
 * Same completion handling as AddResultCallback, but it never adds an undo entry.
 */
class DeleteResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    final PDFPage page;
    final Annot annot;
    final int pageIndex;
    final RectF bounds;
    /**
     * The nested invoking callback
     */
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback;

    /**
     * Constructs the instance of the {@code DeleteResultCallback} type with the
     * reference of the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the reference of the owning {@code FreeTextEditor}.
     */
    DeleteResultCallback( final FreeTextEditor editor, final PDFPage page, final Annot annot, final int pageIndex, final RectF bounds, final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback ) {
        this.editor = editor;

        this.page = page;
        this.annot = annot;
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
            // bounds is converted in place. The repaint happens only for pages that h() accepts.
            if (editor.pdfViewCtrl.h(pageIndex)) {
                editor.pdfViewCtrl.d(bounds, bounds, pageIndex);
                editor.pdfViewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bounds));
            }
        }

        if (nextCallback != null) {
            // Runs on failure too, with a null task.
            nextCallback.onResult(null, isNormalCompletion);
        }
    }

}
