/*
 * Handles clicks on the typewriter annotation's quick bar, where the state value picks one of four
 * actions on the annotation given at construction. The actions are: commit the edit, reopen
 * in-place text editing with keyboard and caret blink, swap the quick bar for the property bar, or
 * flatten the annotation into the page. Other values do nothing.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.QuickBar;

class AnnotStateListener implements QuickBar.PropertyBarListener {
    final Annot annot;
    final TypewriterAnnotHandler handler;

    AnnotStateListener(TypewriterAnnotHandler handler, Annot annot) {
        this.handler = handler;
        this.annot = annot;
    }

    @Override
    public void onItemClick(int state) {
        if (state == 2) {
            // The commit happens only if this annotation is still the document manager's current
            // one; a click for one that is no longer current does nothing.
            if (annot == ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                handler.commitEdit(annot, true, null);
            }
        } else if (state == 5) {
            handler.quickBar.dismiss();
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getRootView().addView(handler.editText);
            // The blink runnable is posted with a 500 ms delay, and the selection is set to the
            // text length so the caret sits at the end.
            handler.textHelper.getBlink().postDelayed((Runnable) handler.textHelper.getBlink(), 500);
            handler.editText.setSelection(handler.editText.getText().length());
            com.zaltero.uiextensions.utils.UiHelper.showKeyboard(handler.editText);
            handler.editing = true;
            try {
                int pageIndex = annot.i().g();
                RectF bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                RectF rectF = new RectF(bbox.left, bbox.top, bbox.right, bbox.bottom);
                if (handler.pdfView.h(pageIndex)) {
                    handler.pdfView.d(rectF, rectF, pageIndex);
                    handler.pdfView.b(rectF, rectF, pageIndex);
                    handler.pdfView.invalidate(com.zaltero.uiextensions.utils.AnnotValues.roundOut(rectF));
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        } else if (state == 6) {
            // The property bar is shown at the rect that fitInView returns for handler.tmpRect
            // within the root view, and only then is the quick bar dismissed.
            RectF contentRect = com.zaltero.uiextensions.utils.UiHelper.fitInView(((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getRootView(), handler.tmpRect);
            handler.propertyBar.show(contentRect, false);
            handler.quickBar.dismiss();
        } else if (state == 18) {
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
            // flatten runs after the current annotation has been cleared.
            com.zaltero.uiextensions.annots.common.FlattenUtil.flatten(handler.pdfView, annot);
        }
    }
}
