/*
 * Carries out a menu choice on the one annotation fixed at construction, dispatching on the item
 * code. Code 1 copies text, 2 deletes, 6 opens the property bar, 3 adds a comment, 4 adds a reply
 * and 18 flattens. Any other code does nothing. The branches read and write the host AnnotMenu's
 * shared state: context, annotHandler, dialog, propertyBar, colorValues, dirty and extraItems. A
 * b_2 thrown in any branch is caught once at the end and only printed.
 */
package app.annot.command;

import android.content.Context;
import android.text.ClipboardManager;

import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.annots.common.FlattenUtil;
import com.zaltero.uiextensions.annots.common.NoteHelper;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

class AnnotMenuListener implements QuickBar.PropertyBarListener {
    final AnnotMenu host;
    final Annot annot;

    AnnotMenuListener(AnnotMenu host, Annot annot) {
        this.host = host;
        this.annot = annot;
    }

    @Override
    public void onItemClick(int which) {
        try {
            // Puts the string from annot.d() on the clipboard and shows a toast. It then clears
            // the document manager's current annotation so the selection ends with the copy.
            if (which == 1) {
                ClipboardManager clipboard = (ClipboardManager)
                        host.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(annot.d());
                com.zaltero.uiextensions.utils.AnnotHelper.toastCopied(host.context);
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                        .getDocumentManager().setCurrentAnnot((Annot) null);
            } else if (which == 2) {
                // Deletion is left entirely to the host. Unlike the other branches, this one does
                // not clear the current annotation here.
                host.deleteAnnot(annot, true, null);
            } else if (which == 6) {
                // The menu dialog is dismissed before the property bar is shown, and dirty is set
                // before any property is read.
                host.dialog.dismiss();
                host.dirty = true;
                // Editing is allowed only when the annotation is neither read-only nor locked; if
                // either check is true, the bar is shown read-only.
                host.propertyBar.setEditable(
                        !(com.zaltero.uiextensions.utils.AnnotHelper.isReadOnly(annot)
                                || com.zaltero.uiextensions.utils.AnnotHelper.isLocked(annot)));
                // Copies into colorValues so the shared PropertyBar.COLORS stays unchanged. Only
                // slot 0 then gets the current colour. If colorValues is longer than
                // PropertyBar.COLORS, this throws IndexOutOfBoundsException.
                System.arraycopy(PropertyBar.COLORS, 0, host.colorValues, 0, host.colorValues.length);
                host.colorValues[0] = host.currentColor();
                host.propertyBar.setColors(host.colorValues);
                host.propertyBar.setProperty(1L, annot.b());
                // The float from u() is scaled to 0–255, and the added 0.5 rounds rather than
                // truncates: 0.5 gives 127.5 + 0.5 = 128, not 127. The cast to c_2 needs annot to
                // be a c_2, or a ClassCastException escapes the b_2 catch.
                host.propertyBar.setProperty(2L, com.zaltero.uiextensions.utils.AnnotValues.alphaToPercent((int) (((com.zaltero.sdk.pdf.annots.c_2) annot).u() * 255.0F + 0.5F)));
                host.propertyBar.reset(3L);
                RectF rectF = annot.j();
                // Maps the SDK rectangle's c, e, d and b values to left, top, right and bottom in
                // the constructor's order.
                android.graphics.RectF rectF1 = new android.graphics.RectF(rectF.c(), rectF.e(), rectF.d(), rectF.b());
                int pageIndex = annot.i().g();
                // Both conversions apply only when h passes. Otherwise the unconverted rectangle
                // goes on to UiHelper.fitInView.
                if (host.annotHandler.h(pageIndex)) {
                    // Both calls write into rectF1 in place, so b works on d's output and their
                    // order matters.
                    host.annotHandler.d(rectF1, rectF1, pageIndex);
                    host.annotHandler.b(rectF1, rectF1, pageIndex);
                }
                // The fitted rectangle, not the converted one, is the anchor passed to show.
                rectF1 = com.zaltero.uiextensions.utils.UiHelper.fitInView(((ExtensionsManager) host.annotHandler.getUIExtensionsManager()).getRootView(), rectF1);
                host.propertyBar.show(rectF1, false);
                // Extra items are set only after show has been called.
                host.propertyBar.setExtraItems(host.extraItems);
            } else if (which == 3) {
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                        .getDocumentManager().setCurrentAnnot((Annot) null);
                // The current annotation is cleared before the note dialog opens; the reply and
                // flatten branches below follow the same order.
                NoteHelper.comment(host.annotHandler, ((ExtensionsManager) host.annotHandler.getUIExtensionsManager()).getRootView(), annot);
            } else if (which == 4) {
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                        .getDocumentManager().setCurrentAnnot((Annot) null);
                NoteHelper.reply(host.annotHandler, ((ExtensionsManager) host.annotHandler.getUIExtensionsManager()).getRootView(), annot);
            } else if (18 == which) {
                ((ExtensionsManager) host.annotHandler.getUIExtensionsManager())
                        .getDocumentManager().setCurrentAnnot((Annot) null);
                FlattenUtil.flatten(host.annotHandler, annot);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            // Steps already done in a branch are not undone. In branch 6, for example, the dialog
            // stays dismissed and dirty stays true.
            e.printStackTrace();
        }
    }
}
