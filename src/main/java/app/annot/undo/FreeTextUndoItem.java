package app.annot.undo;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;
import com.zaltero.sdk.pdf.annots.Markup;

import app.res.drawable.ExtensionsManager;

/**
 * Undo item that applies b (the action) to c (the annotation). a() writes a full FreeTextSnapshot,
 * e() writes an edit subset, and b() calls z() and then i().b(c). Each returns false when c is not
 * a FreeText.
 */
public class FreeTextUndoItem extends com.zaltero.uiextensions.annots.common.a_2 {

    public FreeTextUndoItem(int mode, AnnotUndoAction annotHandler, FreeText annot, PDFViewCtrl pdfViewCtrl) {
        a = mode;
        this.b = annotHandler;
        this.c = annot;
        this.d_4 = pdfViewCtrl;
    }

    @Override
    public boolean a() {
        if (c != null && c instanceof FreeText) {
            FreeText freetext = (FreeText) c;
            try {
                freetext.a(b.color);
                freetext.a(b.opacity);
                // Null contents, author and subject are skipped, leaving those values on the
                // annotation unchanged.
                if (b.contents != null) {
                    freetext.a(b.contents);
                }
                freetext.b(b.flags);
                // A date is written only when it is non-null and e_2.c accepts it.
                if (b.createdDate != null && com.zaltero.uiextensions.utils.e_2.c(b.createdDate)) {
                    freetext.b(b.createdDate);
                }
                if (b.modifiedDate != null && com.zaltero.uiextensions.utils.e_2.c(b.modifiedDate)) {
                    freetext.a(b.modifiedDate);
                }
                if (b.author != null) {
                    freetext.e(b.author);
                }
                if (b.subject != null) {
                    freetext.d(b.subject);
                }

                // a() requires b to be a FreeTextSnapshot; any other action type throws
                // ClassCastException, which the catch below does not handle.
                FreeTextSnapshot handler = (FreeTextSnapshot) b;
                DefaultAppearance da = new DefaultAppearance();
                da.a(handler.daFlags, handler.daFont, handler.daFontSize, handler.daTextColor);
                freetext.a(da);

                freetext.c(b.intent);
                freetext.b(b.nm);
                freetext.e(handler.alignment);
                freetext.o();
                ((ExtensionsManager) d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
                return true;
            } catch (com.zaltero.sdk.b_2 e) {
                // Error code 10 also calls d_4.u(); every SDK error returns false.
                if (e.getLastError() == 10) {
                    d_4.u();
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean e() {
        // Applies only to typewriter free texts; a null or different subject returns false.
        if (c != null && c instanceof FreeText) {
            try {
                if (((FreeText) c).t() != null) {
                    if (((FreeText) c).t().equals("FreeTextTypewriter")) {
                        FreeText freetext = (FreeText) c;
                        // e() requires b to be a FreeTextEditAction.
                        FreeTextEditAction editAction = (FreeTextEditAction) b;
                        // The existing appearance is read and only color, font and size are
                        // replaced, so its other settings stay as they were.
                        DefaultAppearance da = freetext.B();
                        da.b(editAction.daTextColor);
                        da.a(editAction.daFont);
                        da.a(editAction.daFontSize);
                        freetext.a(da);
                        freetext.a(editAction.opacity);
                        freetext.a(com.zaltero.uiextensions.utils.w.b(b.bbox));
                        // The modified date is taken from e_2.a() when the item is applied, not
                        // from the stored action.
                        freetext.a(com.zaltero.uiextensions.utils.e_2.a());
                        freetext.a(editAction.contents);
                        freetext.o();
                        ((ExtensionsManager) d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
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
    public boolean b() {
        if (c != null && c instanceof FreeText) {
            try {
                if (((FreeText) c).t() != null) {
                    if (((FreeText) c).t().equals("FreeTextTypewriter")) {
                        ((Markup) c).z();
                        c.i().b(c);
                        ((ExtensionsManager) d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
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
