// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.annots.Annot;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class PDFPage extends GraphicsObjects {
    final PDFDoc doc;
    final PDPage page;
    private List<Annot> annots;

    PDFPage(PDFDoc doc, PDPage page) {
        this.doc = doc;
        this.page = page;
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public PDPage getPage() {
        return page;
    }

    // Page index
    public int g() {
        return doc.document.getPages().indexOf(page);
    }

    // Width and height in points, as shown (rotation applied)
    public float f() {
        PDRectangle box = page.getCropBox();
        return h() % 2 == 0 ? box.getWidth() : box.getHeight();
    }

    public float i() {
        PDRectangle box = page.getCropBox();
        return h() % 2 == 0 ? box.getHeight() : box.getWidth();
    }

    // Rotation: 0..3 quarter turns
    public int h() {
        return ((page.getRotation() % 360 + 360) % 360) / 90;
    }

    // Starts parsing the page: the stand-in parses when asked, so it is done at once
    public Progressive a(int flags, Object pause, boolean reparse) {
        return new Progressive(Progressive.e_Finished);
    }

    // Is parsed
    public boolean j() {
        return true;
    }

    private List<Annot> annots() {
        if (annots == null) {
            annots = new ArrayList<>();
            try {
                for (PDAnnotation annotation : page.getAnnotations())
                    annots.add(Annot.create(this, annotation));
            } catch (IOException e) {
                throw new b_2(2, e.getMessage());
            }
        }
        return annots;
    }

    // Annotation count
    public int d() {
        return annots().size();
    }

    // Annotation at index
    public Annot c(int index) {
        return annots().get(index);
    }

    // Adds an annotation of a type (Annot.k()) in a PDF rectangle
    public Annot a(int type, RectF rect) {
        COSDictionary dict = new COSDictionary();
        dict.setItem(COSName.TYPE, COSName.ANNOT);
        dict.setName(COSName.SUBTYPE, Annot.subtypeOf(type));
        try {
            PDAnnotation annotation = PDAnnotation.createAnnotation(dict);
            annotation.setRectangle(new PDRectangle(rect.c(), rect.b(), rect.d() - rect.c(), rect.e() - rect.b()));
            annotation.setAnnotationName(UUID.randomUUID().toString());
            annotation.setModifiedDate(Calendar.getInstance());
            dict.setDate(COSName.CREATION_DATE, Calendar.getInstance());
            annotation.setPage(page);
            // the wrappers are read before the page gets the new annotation, so it is wrapped once
            List<Annot> annots = annots();
            List<PDAnnotation> list = page.getAnnotations();
            list.add(annotation);
            page.setAnnotations(list);
            Annot annot = Annot.create(this, annotation);
            annots.add(annot);
            doc.changed();
            return annot;
        } catch (IOException e) {
            throw new b_2(6, e.getMessage());
        }
    }

    // Removes an annotation
    public void b(Annot annot) {
        try {
            List<PDAnnotation> list = page.getAnnotations();
            list.removeIf(a -> a.getCOSObject() == annot.getAnnotation().getCOSObject());
            page.setAnnotations(list);
            annots().remove(annot);
            doc.changed();
        } catch (IOException e) {
            throw new b_2(6, e.getMessage());
        }
    }

    // Flattens an annotation: its normal appearance is drawn into the page content and the annotation removed
    public void flatten(Annot annot) {
        PDAnnotation annotation = annot.getAnnotation();
        PDAppearanceStream appearance = annotation.getNormalAppearanceStream();
        if (appearance != null) {
            try (PDPageContentStream content = new PDPageContentStream(doc.getDocument(), page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                PDRectangle rect = annotation.getRectangle();
                PDRectangle bbox = appearance.getBBox();
                content.saveGraphicsState();
                content.transform(Matrix.getTranslateInstance(rect.getLowerLeftX() - bbox.getLowerLeftX(), rect.getLowerLeftY() - bbox.getLowerLeftY()));
                content.drawForm(appearance);
                content.restoreGraphicsState();
            } catch (IOException e) {
                throw new b_2(6, e.getMessage());
            }
        }
        b(annot);
    }

    // Applies a redaction: its area is painted over in the page content and the annotation removed.
    // PDFBox cannot take the text under it out of the content, so the text stays behind the paint.
    public void applyRedaction(Annot annot) {
        PDRectangle rect = annot.getAnnotation().getRectangle();
        try (PDPageContentStream content = new PDPageContentStream(doc.getDocument(), page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            content.setNonStrokingColor(0f, 0f, 0f);
            content.addRect(rect.getLowerLeftX(), rect.getLowerLeftY(), rect.getWidth(), rect.getHeight());
            content.fill();
        } catch (IOException e) {
            throw new b_2(6, e.getMessage());
        }
        b(annot);
    }

    // Draws a bitmap over the page content in a rectangle
    public void a(android.graphics.Bitmap bitmap, RectF rect) {
        try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(doc.document, page,
                org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true, true)) {
            content.drawImage(Signature.image(doc.document, bitmap), rect.c(), rect.b(), rect.d() - rect.c(), rect.e() - rect.b());
        } catch (IOException e) {
            throw new b_2(1, e.getMessage());
        }
    }
}
