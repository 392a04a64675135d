/*
 * Holds one text box's values for the free-text undo records. setCurrentValue fills these values
 * from a live annotation, and subclasses supply undo and redo.
 */
package app.annot.freetext.action;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.annot.AnnotToolBase;

/**
 * Base of the free-text undo records: the values of one text box. A modify record keeps the old
 * opacity in oldOpacity, the old contents in oldContents and the old box in oldBounds.
 */
abstract class AnnotAction extends AnnotToolBase {
    PDFViewCtrl pdfViewCtrl;
    int pageIndex;
    String annotName;
    int borderColor;
    float opacity;
    Font textFont;
    float textFontSize;
    RectF bounds;
    RectF textRect;
    String subject;
    String contents;
    DateTime modifiedDate;
    DateTime createdDate;
    int flags;
    int textColor;
    int appearanceFlags;
    String intent;
    String author;
    int alignment;
    /**
     * setCurrentValue never fills the old fields, so whoever builds a modify record must set them.
     */
    float oldOpacity;
    String oldContents;
    RectF oldBounds;

    AnnotAction(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    /**
     * All values are read in one try. If a getter throws b_2, the fields read before it hold new
     * values and the rest keep what they had, which is 0 or null on a fresh record. An annotation
     * that is not a FreeText fails the cast with an uncaught ClassCastException.
     */
    void setCurrentValue(Annot annot) {
        try {
            FreeText freeText = (FreeText) annot;
            // The page index comes from the annotation's own page, so it needs no separate setting
            // before this call.
            pageIndex = annot.i().g();
            annotName = annot.l();
            borderColor = annot.b();
            opacity = freeText.u();
            DefaultAppearance da = freeText.B();
            textFont = da.c();
            textFontSize = da.e();
            textColor = da.d();
            appearanceFlags = da.b();
            bounds = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            // textRect starts as a separate copy of bounds, so a later change to one leaves the
            // other as it is.
            textRect = new RectF(bounds);
            contents = annot.d();
            modifiedDate = annot.h();
            createdDate = freeText.q();
            flags = annot.f();
            intent = freeText.t();
            author = freeText.x();
            alignment = freeText.D();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the no-argument undo and returns its result, without passing the callback on.
     */
    public boolean undo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return undo();
    }

    public boolean redo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return redo();
    }
}
