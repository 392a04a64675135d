// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.common.DateTime;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

import java.util.Calendar;

public class Markup extends Annot {
    PDAnnotationMarkup markup() {
        return (PDAnnotationMarkup) annotation;
    }

    // Opacity 0..1
    public float u() {
        return markup().getConstantOpacity();
    }

    public void a(float opacity) {
        markup().setConstantOpacity(opacity);
        touch();
    }

    // Intent
    public String t() {
        return dict().getNameAsString(COSName.IT);
    }

    public void c(String intent) {
        dict().setName(COSName.IT, intent);
    }

    // Author
    public String x() {
        return markup().getTitlePopup();
    }

    public void e(String author) {
        markup().setTitlePopup(author);
    }

    // Subject
    public void d(String subject) {
        markup().setSubject(subject);
    }

    // Creation date
    public DateTime q() {
        Calendar calendar = dict().getDate(COSName.CREATION_DATE);
        return calendar == null ? null : new DateTime(calendar);
    }

    public void b(DateTime date) {
        dict().setDate(COSName.CREATION_DATE, date.getCalendar());
    }

    // Removes the popup of this markup from its page
    public void z() {
        COSDictionary popup = dict().getCOSDictionary(COSName.POPUP);
        if (popup == null)
            return;
        for (int i = 0; i < page.d(); i++) {
            if (page.c(i).dict() == popup) {
                page.b(page.c(i));
                break;
            }
        }
        dict().removeItem(COSName.POPUP);
    }

    // Quad points of a text markup: 8 numbers a quad (x1 y1 x2 y2 x3 y3 x4 y4, top left first)
    public float[] getQuadPoints() {
        COSArray array = dict().getCOSArray(COSName.QUADPOINTS);
        return array == null ? new float[0] : array.toFloatArray();
    }

    public void setQuadPoints(float[] quadPoints) {
        COSArray array = new COSArray();
        array.setFloatArray(quadPoints);
        dict().setItem(COSName.QUADPOINTS, array);
    }

    // The annotation this one replies to (IRT), or null
    public Annot getReplyTo() {
        COSDictionary parent = dict().getCOSDictionary(COSName.IRT);
        if (parent == null)
            return null;
        for (int i = 0; i < page.d(); i++) {
            if (page.c(i).dict() == parent)
                return page.c(i);
        }
        return null;
    }

    public void setReplyTo(Annot parent) {
        dict().setItem(COSName.IRT, parent.dict());
    }
}
