/*
 * When the task callback fires, finds the target ReviewItem's annotation from its page index and
 * annotation id. It then hands a position to the view, clears any active tool handler and sets
 * that annotation as current in the document manager. All steps run in this order inside one try
 * block, so a caught b_2 exception skips every step after the one that threw.
 */
package norratra;

import android.graphics.PointF;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

class ScrollToAnnotTask implements com.zaltero.sdk.l_2.a_2 {
    private final AnnotListPanel owner;
    private final ReviewItem target;

    ScrollToAnnotTask(AnnotListPanel owner, ReviewItem target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void a(com.zaltero.sdk.l_2 taskResult) {
        try {
            Annot annot = com.zaltero.uiextensions.utils.AnnotHelper.findAnnot(owner.pdfView.getDoc().a(target.getPageIndex()), target.getAnnotId());
            // A missing annotation, or one for which m() returns true, ends the task with no
            // scrolling or selection.
            if (annot == null || annot.m()) {
                return;
            }
            RectF temp = UiHelper.fromPdfRect(annot.j());
            RectF displayTemp = new RectF();
            if (owner.pdfView.d(temp, displayTemp, target.getPageIndex())) {
                // The offsets place the display rectangle in the middle of the view. Example: with
                // view width 1000 and a rectangle at left 700 of width 200, left is 700 - (1000 -
                // 200) / 2 = 300.
                float left = displayTemp.left - (owner.pdfView.getWidth() - displayTemp.width()) / 2f;
                float top = displayTemp.top - (owner.pdfView.getHeight() - displayTemp.height()) / 2f;
                owner.pdfView.b(target.getPageIndex(), left, top);
            } else {
                owner.pdfView.a(target.getPageIndex(), new PointF(temp.left, temp.top));
            }
            // The tool handler is cleared only when one is set, just before the annotation becomes
            // current.
            if (((ExtensionsManager) owner.pdfView.getUIExtensionsManager()).getCurrentToolHandler() != null) {
                ((ExtensionsManager) owner.pdfView.getUIExtensionsManager()).setCurrentToolHandler((ViewerTouchListener) null);
            }
            ((ExtensionsManager) owner.pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(annot);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }
}
