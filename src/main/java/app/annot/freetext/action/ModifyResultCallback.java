package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

/**
 * Runs when a modify task finishes. On normal completion it records the undo entry, clears the
 * pending flag, sends the change notice and repaints. nextCallback runs whatever the outcome.
 */
class ModifyResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    final boolean wasNew;
    final FreeTextModifyAction style;
    final String text;
    final Annot annot;
    final int pageIndex;
    final RectF bounds;
    /**
     * The nested invoking callback
     */
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback;

    /**
     * Constructs the instance of the {@code ModifyResultCallback} type with the
     * reference of the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the reference of the owning {@code FreeTextEditor}.
     */
    ModifyResultCallback( final FreeTextEditor editor, final boolean wasNew, final FreeTextModifyAction style, final String text, final Annot annot, final int pageIndex, final RectF bounds, final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback nextCallback ) {
        this.editor = editor;

        this.wasNew = wasNew;
        this.style = style;
        this.text = text;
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
            // The undo entry is added only when wasNew is set.
            if (wasNew)
                ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(style);
            ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setEditing(false);
            // Only empty text sets editor.modified.
            if (text.equals(""))
                editor.modified = true;

            try {
                ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotModified(annot.i(), annot);
                if (editor.pdfViewCtrl.h(pageIndex)) {
                    // The new rect and the old one are converted, joined and grown by 40 on each
                    // side, so both areas are repainted. For example, (100,100,200,150) joined
                    // with (120,90,220,140) gives (100,90,220,150), which grows to
                    // (60,50,260,190).
                    RectF annotRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                    editor.pdfViewCtrl.d(annotRect, annotRect, pageIndex);
                    // Changes the caller's bounds in place.
                    editor.pdfViewCtrl.d(bounds, bounds, pageIndex);
                    annotRect.union(bounds);
                    annotRect.inset(-40, -40);
                    editor.pdfViewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(annotRect));
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        }

        if (nextCallback != null) {
            nextCallback.onResult(null, isNormalCompletion);
        }
    }

}
