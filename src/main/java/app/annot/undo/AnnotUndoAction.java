/*
 * Collects a typewriter's values into package-private fields, either read from a live FreeText
 * annotation and its default appearance or taken from an AnnotProperties, so that subclasses can
 * remove or rebuild the annotation later. The callback-taking undo and redo only forward to the
 * no-argument ones.
 */
package app.annot.undo;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;

import app.annot.AnnotToolBase;
import app.res.drawable.annot.AnnotProperties;

/**
 * The values of a typewriter free text that an undo record keeps: the annotation's own values and
 * those of its default appearance (da*).
 */
abstract class AnnotUndoAction extends AnnotToolBase {
    PDFViewCtrl pdfViewCtrl;
    int pageIndex;
    String nm;
    String author;
    String subject;
    String intent;
    String contents;
    int color;
    float opacity;
    int flags;
    RectF bbox;
    DateTime modifiedDate;
    DateTime createdDate;
    Font daFont;
    float daFontSize;
    int daTextColor;
    int daFlags;
    int alignment;
    int rotation;

    AnnotUndoAction(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    /**
     * The annot must be a FreeText, or the cast throws a ClassCastException that is not caught
     * here. If an SDK exception is thrown part way, fields read before it hold the new values and
     * the rest keep their old ones.
     */
    void setCurrentValue(Annot annot) {
        try {
            FreeText freeText = (FreeText) annot;
            pageIndex = annot.i().g();
            nm = annot.l();
            author = freeText.x();
            intent = freeText.t();
            contents = annot.d();
            color = annot.b();
            opacity = freeText.u();
            flags = annot.f();
            bbox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            modifiedDate = annot.h();
            createdDate = freeText.q();
            DefaultAppearance da = freeText.B();
            daFont = da.c();
            daFontSize = da.e();
            daTextColor = da.d();
            daFlags = da.b();
            rotation = freeText.D();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only the box, colour, opacity and contents; every other field keeps what it held.
     */
    void setCurrentValue(AnnotProperties props) {
        bbox = new RectF(props.getRect());
        color = props.getColor();
        // Opacity arrives as 0..255 and is kept as a fraction, e.g. 204 becomes 0.8.
        opacity = props.getOpacity() / 255f;
        contents = props.getContents();
    }

    boolean undo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return undo();
    }

    boolean redo(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        return redo();
    }
}
