/*
 * Handles item taps for one annotation owned by a FreeTextEditor. Each id branch works on the
 * editor's shared state (editText, textHelper, the editing flag, the quick and property bars) and
 * on the annotation. Ids other than 2, 5, 6 and 18 are ignored.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.QuickBar;

class EditorMenuListener implements QuickBar.PropertyBarListener {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    final Annot annot;

    /**
     * Constructs the instance of the {@code EditorMenuListener} type with the reference of
     * the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the owning {@code FreeTextEditor}.
     * @param annot
     *        {@code [in]} {@link Annot Annot} object used during the initialization.
     */
    EditorMenuListener( final FreeTextEditor editor, final Annot annot ) {
        this.editor = editor;
        this.annot = annot;
    }

    // id is the selected menu item id
    @Override
    public void onItemClick(int id) {
        // Id 2 commits only while this listener's annotation is still the current one, so taps
        // that arrive after the selection has moved do nothing.
        if (id == 2) {
            if (annot == ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot())
                editor.commitEdit(annot, true, null);
        } else if (id == 5) {
            // Id 5 undoes what EditorDismissListener tears down: it re-adds editText to the root
            // view, posts the blink runnable again and sets editing back to true.
            editor.getQuickBar().dismiss();
            ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getRootView().addView(editor.editText);
            editor.textHelper.getBlink().postDelayed((Runnable) editor.textHelper.getBlink(), 500);
            editor.editText.setSelection(editor.editText.getText().length());
            com.zaltero.uiextensions.utils.UiHelper.showKeyboard(editor.editText);
            editor.editing = true;
            try {
                int pageIndex = annot.i().g();
                // The repaint uses the annotation's rect after pdfViewCtrl.d and then b, and only
                // when pdfViewCtrl.h(pageIndex) is true. A b_2 from i() or j() skips the repaint,
                // but editing stays on.
                RectF rectCrop = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                RectF rectF = new RectF(rectCrop.left, rectCrop.top, rectCrop.right, rectCrop.bottom);
                if (editor.pdfViewCtrl.h(pageIndex)) {
                    editor.pdfViewCtrl.d(rectF, rectF, pageIndex);
                    editor.pdfViewCtrl.b(rectF, rectF, pageIndex);
                    editor.pdfViewCtrl.invalidate(com.zaltero.uiextensions.utils.AnnotValues.roundOut(rectF));
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }

        } else if (id == 6) {
            // Id 6 shows the property bar at whatever editor.tmpRect currently holds, fitted
            // inside the root view, and then dismisses the quick bar.
            RectF rectF = com.zaltero.uiextensions.utils.UiHelper.fitInView(((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getRootView(), editor.tmpRect);
            editor.getPropertyBar().show(rectF, false);
            editor.getQuickBar().dismiss();
        } else if (id == 18) {
            ((ExtensionsManager) editor.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
            // Id 18 clears the current annotation before flattening, so the flatten runs with
            // nothing selected.
            com.zaltero.uiextensions.annots.common.FlattenUtil.flatten(editor.pdfViewCtrl, annot);
        }
    }
}
