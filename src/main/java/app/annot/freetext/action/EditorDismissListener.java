package app.annot.freetext.action;

import android.graphics.PointF;
import android.graphics.RectF;

import app.res.drawable.ExtensionsManager;

/**
 * Runs when the editor task finishes. It ends editing unless the edited annotation is still the
 * current one.
 */
class EditorDismissListener implements com.zaltero.sdk.l_2.a_2 {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    /**
     * Identifies the page index
     */
    final int pageIndex;
    /**
     * The bounds
     */
    final RectF bounds;

    /**
     * Constructs the instance of the {@code EditorDismissListener} type with the
     * reference of the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the reference of the owning {@code FreeTextEditor}.
     */
    EditorDismissListener( final FreeTextEditor editor, final int pageIndex, final RectF bounds ) {
        this.editor = editor;
        this.pageIndex = pageIndex;
        this.bounds = bounds;
    }

    /**
     * Clears the editing state once the edited annotation is no longer the current one.
     *
     * @param task
     *        {@code [in]} The task.
     */
    @Override
    public void a( final com.zaltero.sdk.l_2 task ) {
        // If the annotation is still current, editing continues and no state is reset.
        if (editor.editingAnnot == ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot())
            return;
        editor.editingAnnot = null;
        com.zaltero.uiextensions.utils.UiHelper.hideKeyboardOf(editor.editText);
        ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getRootView().removeView(editor.editText);
        editor.editing = false;
        editor.textHelper.getBlink().removeCallbacks((Runnable) editor.textHelper.getBlink());
        editor.boxWidth = 0;
        editor.boxHeight = 0;
        editor.lastPoint.set(0, 0);
        // Lays the view out again at its own width and height before any page checks.
        editor.pdfViewCtrl.layout(0, 0, editor.pdfViewCtrl.getWidth(), editor.pdfViewCtrl.getHeight());

        if (!editor.pdfViewCtrl.h(pageIndex))
            return;

        // Continues only for the last page, or when m() is false and the layout mode is 1.
        if (!(pageIndex == editor.pdfViewCtrl.getPageCount() - 1 || !editor.pdfViewCtrl.m() && editor.pdfViewCtrl.getPageLayoutMode() == 1))
            return;

        // It also requires the page to be the current page.
        if (pageIndex != editor.pdfViewCtrl.getCurrentPage())
            return;

        PointF pageRight = new PointF(editor.pdfViewCtrl.f(pageIndex), editor.pdfViewCtrl.d(pageIndex));
        editor.pdfViewCtrl.b(pageRight, pageRight, pageIndex);

        // A positive result resets the page offset and moves the view to the adjusted bounds
        // point. For example, screenHeight() 1000, y 900 and offset 50 give 1000 − 850 = 150.
        if (com.zaltero.uiextensions.utils.AppDisplay.of(editor.context).screenHeight() - (pageRight.y - editor.textHelper.getKeyboardOffset()) > 0) {
            editor.pdfViewCtrl.layout(0, 0, editor.pdfViewCtrl.getWidth(), editor.pdfViewCtrl.getHeight());
            editor.textHelper.setKeyboardOffset(0);
            PointF point = new PointF(bounds.left, bounds.top);
            editor.pdfViewCtrl.b(pageIndex, editor.textHelper.getPageViewOrigin(editor.pdfViewCtrl, pageIndex, point.x, point.y).x, editor.textHelper.getPageViewOrigin(editor.pdfViewCtrl, pageIndex, point.x, point.y).y);
        }
    }

}
