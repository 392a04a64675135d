/*
 * Completion callback for a typewriter text edit. On success it records the prior state for undo
 * when removeOld is true, ends editing in the document manager, and marks the handler dirty for
 * empty text. It also updates the handler's extra width and height from how the box changed
 * against oldBounds, reports the change through onAnnotModified, and redraws the old and new
 * areas. The outer callback always gets the success flag.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.ExtensionsManager;

class TextEditCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback {
    final boolean removeOld;
    final FreeTextEditAction oldState;
    final String text;
    final Annot annot;
    final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback;
    final int pageIndex;
    final RectF oldBounds;
    final RectF newBounds;
    final TypewriterAnnotHandler handler;

    TextEditCallback(TypewriterAnnotHandler handler, boolean removeOld, FreeTextEditAction oldState, String text, Annot annot,
                     int pageIndex, RectF oldBounds, RectF newBounds, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        this.handler = handler;
        this.removeOld = removeOld;
        this.oldState = oldState;
        this.text = text;
        this.annot = annot;
        this.pageIndex = pageIndex;
        this.oldBounds = oldBounds;
        this.newBounds = newBounds;
        this.callback = callback;
    }

    @Override
    public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent result, boolean success) {
        if (success) {
            if (removeOld) {
                ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().addUndoItem(oldState);
            }
            ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().setEditing(false);
            if (text.equals("")) {
                handler.dirty = true;
            }
            try {
                RectF bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                handler.pdfView.d(bbox, bbox, pageIndex);
                // d gets a copy of oldBounds, so the field itself is never passed to it; newBounds
                // below is passed directly.
                RectF oldRect = new RectF(oldBounds);
                handler.pdfView.d(oldRect, oldRect, pageIndex);
                float dx = oldRect.width() - bbox.width();
                // extraWidth only grows. If the box shrank by 20 in width, extraWidth becomes at
                // least 30, and a later smaller shrink leaves it there.
                if (dx >= 1) {
                    if (handler.extraWidth < dx + 10) {
                        handler.extraWidth = dx + 10;
                    }
                }

                float dy = bbox.height() - oldRect.height();
                // extraHeight is overwritten, not kept at its maximum, whenever the box grew by at
                // least 1 in height; smaller or negative changes leave it as it was.
                if (dy >= 1) {
                    handler.extraHeight = dy;
                }

                ((ExtensionsManager) handler.pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotModified(annot.i(), annot);
                // The redraw needs h(pageIndex) to be true; the undo entry, the dirty flag and the
                // size updates above happen regardless.
                if (handler.pdfView.h(pageIndex)) {
                    RectF newRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
                    handler.pdfView.d(newRect, newRect, pageIndex);
                    handler.pdfView.d(newBounds, newBounds, pageIndex);
                    // Old and new areas are united so both get redrawn, padded by AnnotHelper.selectionMargin() plus 10
                    // on each side.
                    newRect.union(newBounds);
                    newRect.inset(-com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 10, -com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() - 10);
                    handler.pdfView.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(newRect));
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResult(null, success);
        }
    }
}
