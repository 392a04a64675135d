/*
 * Reacts to a page change in two steps. First, when the touch listener is the active tool and its
 * last page differs from the new one, the tool is cleared, with early returns in layout modes 3
 * and 4. Second, if an annotation is current and the typewriter handler was the current annotation
 * handler, the annotation's box, grown by 40 per side, is redrawn when it lies on the new page.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.annot.ToolHandler;

class PageChangeListener extends com.zaltero.uiextensions.utils.PageEventAdapter {
    final TypewriterModule owner;

    PageChangeListener(TypewriterModule owner) {
        this.owner = owner;
    }

    @Override
    public void a(int oldPageIndex, int currentPageIndex) {
        ExtensionsManager extensionsManager = (ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager();
        // The annotation handler is read before the tool may be cleared, and it is compared with
        // owner.annotHandler in the second step.
        ToolHandler currentToolHandler = extensionsManager.getCurrentAnnotHandler();
        if (extensionsManager.getCurrentToolHandler() != null && extensionsManager.getCurrentToolHandler() == owner.touchListener) {
            if (owner.touchListener.lastPageIndex != -1) {
                if (owner.touchListener.lastPageIndex != currentPageIndex && currentPageIndex != -1) {
                    if (owner.pdfViewCtrl.getPageLayoutMode() == 3 ||
                            owner.pdfViewCtrl.getPageLayoutMode() == 4) {
                        // In mode 3 an even new page, and in mode 4 an odd one, returns at once,
                        // which also skips the redraw below. For example, in mode 3, moving from
                        // page 3 to page 4 keeps the tool.
                        if ((owner.pdfViewCtrl.getPageLayoutMode() == 3) && (currentPageIndex % 2 == 0) ||
                                (owner.pdfViewCtrl.getPageLayoutMode() == 4) && (currentPageIndex % 2 == 1)) {
                            return;
                        }
                    }
                    extensionsManager.setCurrentToolHandler((ViewerTouchListener) null);
                }
            }
        }

        Annot editAnnot = ((ExtensionsManager) owner.uiExtensionsManager).getDocumentManager().getCurrentAnnot();
        if (editAnnot != null && currentToolHandler == owner.annotHandler) {
            try {
                if (editAnnot.i().g() == currentPageIndex) {
                    if (owner.pdfViewCtrl.h(currentPageIndex)) {
                        RectF bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(editAnnot.j());
                        owner.pdfViewCtrl.d(bbox, bbox, currentPageIndex);
                        bbox.inset(-40, -40);
                        owner.pdfViewCtrl.a(currentPageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(bbox));
                    }
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        }
    }
}
