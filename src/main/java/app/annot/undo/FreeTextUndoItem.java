package app.annot.undo;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;
import com.zaltero.sdk.pdf.annots.Markup;

import app.res.drawable.ExtensionsManager;

/**
 * Undo item that applies the action to the annotation. handleMode1 writes a full FreeTextSnapshot,
 * handleMode2 an edit subset, and handleMode3 calls z() and then removes it from its page. Each
 * returns false when the annotation is not a FreeText.
 */
public class FreeTextUndoItem extends com.zaltero.uiextensions.annots.common.BaseAnnotHandler {

    public FreeTextUndoItem(int mode, AnnotUndoAction annotHandler, FreeText annot, PDFViewCtrl pdfViewCtrl) {
        this.mode = mode;
        this.annotHandler = annotHandler;
        this.annot = annot;
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public boolean handleMode1() {
        AnnotUndoAction action = (AnnotUndoAction) annotHandler;
        if (annot != null && annot instanceof FreeText) {
            FreeText freetext = (FreeText) annot;
            try {
                freetext.a(action.color);
                freetext.a(action.opacity);
                // Null contents, author and subject are skipped, leaving those values on the
                // annotation unchanged.
                if (action.contents != null) {
                    freetext.a(action.contents);
                }
                freetext.b(action.flags);
                // A date is written only when it is non-null and AnnotValues.isValidDate accepts it.
                if (action.createdDate != null && com.zaltero.uiextensions.utils.AnnotValues.isValidDate(action.createdDate)) {
                    freetext.b(action.createdDate);
                }
                if (action.modifiedDate != null && com.zaltero.uiextensions.utils.AnnotValues.isValidDate(action.modifiedDate)) {
                    freetext.a(action.modifiedDate);
                }
                if (action.author != null) {
                    freetext.e(action.author);
                }
                if (action.subject != null) {
                    freetext.d(action.subject);
                }

                // handleMode1 requires the action to be a FreeTextSnapshot; any other action type throws
                // ClassCastException, which the catch below does not handle.
                FreeTextSnapshot handler = (FreeTextSnapshot) action;
                DefaultAppearance da = new DefaultAppearance();
                da.a(handler.daFlags, handler.daFont, handler.daFontSize, handler.daTextColor);
                freetext.a(da);

                freetext.c(action.intent);
                freetext.b(action.nm);
                freetext.e(handler.alignment);
                freetext.o();
                ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
                return true;
            } catch (com.zaltero.sdk.b_2 e) {
                // Error code 10 also calls pdfViewCtrl.u(); every SDK error returns false.
                if (e.getLastError() == 10) {
                    pdfViewCtrl.u();
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean handleMode2() {
        AnnotUndoAction action = (AnnotUndoAction) annotHandler;
        // Applies only to typewriter free texts; a null or different subject returns false.
        if (annot != null && annot instanceof FreeText) {
            try {
                if (((FreeText) annot).t() != null) {
                    if (((FreeText) annot).t().equals("FreeTextTypewriter")) {
                        FreeText freetext = (FreeText) annot;
                        // handleMode2 requires the action to be a FreeTextEditAction.
                        FreeTextEditAction editAction = (FreeTextEditAction) action;
                        // The existing appearance is read and only color, font and size are
                        // replaced, so its other settings stay as they were.
                        DefaultAppearance da = freetext.B();
                        da.b(editAction.daTextColor);
                        da.a(editAction.daFont);
                        da.a(editAction.daFontSize);
                        freetext.a(da);
                        freetext.a(editAction.opacity);
                        freetext.a(com.zaltero.uiextensions.utils.UiHelper.toPdfRect(action.bbox));
                        // The modified date is taken from AnnotValues.now() when the item is applied, not
                        // from the stored action.
                        freetext.a(com.zaltero.uiextensions.utils.AnnotValues.now());
                        freetext.a(editAction.contents);
                        freetext.o();
                        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
                        return true;
                    }
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean handleMode3() {
        if (annot != null && annot instanceof FreeText) {
            try {
                if (((FreeText) annot).t() != null) {
                    if (((FreeText) annot).t().equals("FreeTextTypewriter")) {
                        ((Markup) annot).z();
                        annot.i().b(annot);
                        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
                        return true;
                    }
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
