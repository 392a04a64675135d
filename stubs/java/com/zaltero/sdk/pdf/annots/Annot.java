// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class Annot {
    // Annot.k() is the place of the subtype in this list, from 1
    static final List<String> SUBTYPES = Arrays.asList("Text", "Link", "FreeText", "Line", "Square", "Circle",
            "Polygon", "PolyLine", "Highlight", "Underline", "Squiggly", "StrikeOut", "Stamp", "Caret", "Ink",
            "PSInk", "FileAttachment", "Sound", "Movie", "Widget", "Screen", "PrinterMark", "TrapNet",
            "Watermark", "3D", "Popup", "Redact");

    PDFPage page;
    PDAnnotation annotation;

    public static String subtypeOf(int type) {
        return type >= 1 && type <= SUBTYPES.size() ? SUBTYPES.get(type - 1) : "Unknown";
    }

    public static Annot create(PDFPage page, PDAnnotation annotation) {
        Annot annot;
        switch (SUBTYPES.indexOf(annotation.getSubtype()) + 1) {
            case 3: annot = new FreeText(); break;
            case 5: annot = new Square(); break;
            case 11: annot = new c_2(); break;
            case 12: annot = new d_2(); break;
            case 20: annot = new Widget(); break;
            case 21: annot = new Screen(); break;
            // PDFBox has no redaction class; a redaction is a markup
            case 27: annot = new Markup(); annotation = new PDAnnotationMarkup(annotation.getCOSObject()); break;
            default: annot = annotation instanceof PDAnnotationMarkup ? new Markup() : new Annot();
        }
        annot.page = page;
        annot.annotation = annotation;
        return annot;
    }

    public PDAnnotation getAnnotation() {
        return annotation;
    }

    COSDictionary dict() {
        return annotation.getCOSObject();
    }

    void touch() {
        annotation.setModifiedDate(Calendar.getInstance());
        page.getDoc().changed();
    }

    // Is empty (no annotation behind it)
    public boolean m() {
        return annotation == null;
    }

    // Type, see SUBTYPES
    public int k() {
        return SUBTYPES.indexOf(annotation.getSubtype()) + 1;
    }

    // Is a markup annotation
    public boolean n() {
        return annotation instanceof PDAnnotationMarkup;
    }

    // Page
    public PDFPage i() {
        return page;
    }

    // Rectangle in PDF space
    public RectF j() {
        PDRectangle r = annotation.getRectangle();
        return r == null ? new RectF() : new RectF(r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getUpperRightY());
    }

    public void a(RectF rect) {
        annotation.setRectangle(new PDRectangle(rect.c(), rect.b(), rect.d() - rect.c(), rect.e() - rect.b()));
        touch();
    }

    // Contents
    public String d() {
        String contents = annotation.getContents();
        return contents == null ? "" : contents;
    }

    public void a(String contents) {
        annotation.setContents(contents);
        touch();
    }

    // Unique name (NM)
    public String l() {
        return annotation.getAnnotationName();
    }

    public void b(String name) {
        annotation.setAnnotationName(name);
    }

    // Flags
    public int f() {
        return annotation.getAnnotationFlags();
    }

    public void b(int flags) {
        annotation.setAnnotationFlags(flags);
        page.getDoc().changed();
    }

    // Colour as 0xAARRGGBB (opaque)
    public int b() {
        PDColor color = annotation.getColor();
        if (color == null)
            return 0xFF000000;
        try {
            return 0xFF000000 | color.toRGB();
        } catch (Exception e) {
            return 0xFF000000;
        }
    }

    public void a(int color) {
        annotation.setColor(new PDColor(new float[]{(color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f,
                (color & 0xFF) / 255f}, PDDeviceRGB.INSTANCE));
        touch();
    }

    // Border
    public BorderInfo c() {
        COSDictionary bs = dict().getCOSDictionary(COSName.BS);
        return new BorderInfo(bs == null ? 1 : new PDBorderStyleDictionary(bs).getWidth());
    }

    public void a(BorderInfo border) {
        PDBorderStyleDictionary bs = new PDBorderStyleDictionary();
        bs.setWidth(border.e());
        dict().setItem(COSName.BS, bs);
        touch();
    }

    // Modification date
    public DateTime h() {
        Calendar calendar = dict().getDate(COSName.M);
        return calendar == null ? null : new DateTime(calendar);
    }

    public void a(DateTime date) {
        dict().setDate(COSName.M, date.getCalendar());
    }

    // Builds the appearance stream again
    public void o() {
        try {
            annotation.constructAppearances(page.getDoc().getDocument());
        } catch (RuntimeException ignored) {
            // no appearance handler for this subtype
        }
        page.getDoc().changed();
    }
}
