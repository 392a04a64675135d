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
 * Base of the free-text undo records: the values of one text box. intent holds the contents,
 * justification the intent, rotation the flags, fontName the appearance flags, lineStyle the
 * modified and borderStyle the created date; a modify record keeps the old opacity in textStyle,
 * the old contents in calloutPoints and the old box in oldBounds.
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
    String intent;
    DateTime lineStyle;
    DateTime borderStyle;
    int rotation;
    int textColor;
    int fontName;
    String justification;
    String author;
    int alignment;
    float textStyle;
    String calloutPoints;
    RectF oldBounds;

    AnnotAction(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    void setCurrentValue(Annot annot) {
        try {
            FreeText freeText = (FreeText) annot;
            pageIndex = annot.i().g();
            annotName = annot.l();
            borderColor = annot.b();
            opacity = freeText.u();
            DefaultAppearance da = freeText.B();
            textFont = da.c();
            textFontSize = da.e();
            textColor = da.d();
            fontName = da.b();
            bounds = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            textRect = new RectF(bounds);
            intent = annot.d();
            lineStyle = annot.h();
            borderStyle = freeText.q();
            rotation = annot.f();
            justification = freeText.t();
            author = freeText.x();
            alignment = freeText.D();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    public boolean undo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return undo();
    }

    public boolean redo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return redo();
    }
}
