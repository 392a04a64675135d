// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.annots.Annot;

import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.OperatorProcessor;
import org.apache.pdfbox.contentstream.operator.state.*;
import org.apache.pdfbox.contentstream.operator.text.*;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.state.PDTextState;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

import java.awt.geom.Point2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    // Applies a redaction: the text shown inside its area is taken out of the page content, the area
    // is painted over and the annotation removed
    public void applyRedaction(Annot annot) {
        PDRectangle rect = annot.getAnnotation().getRectangle();
        try {
            removeText(rect);
            try (PDPageContentStream content = new PDPageContentStream(doc.getDocument(), page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                content.setNonStrokingColor(0f, 0f, 0f);
                content.addRect(rect.getLowerLeftX(), rect.getLowerLeftY(), rect.getWidth(), rect.getHeight());
                content.fill();
            }
        } catch (IOException e) {
            throw new b_2(6, e.getMessage());
        }
        b(annot);
    }

    // Writes the page content again without the glyphs whose middle lies in the area: a string that
    // shows one becomes a TJ array where each dropped glyph is a move by its width, so the rest of
    // the text stays in place (text inside form XObjects is left as it is)
    private void removeText(PDRectangle area) throws IOException {
        TextRedactor redactor = new TextRedactor(area);
        redactor.processPage(page);
        if (redactor.dropped.isEmpty())
            return;
        List<Object> tokens = new ArrayList<>();
        int operator = -1;
        for (Object token : new PDFStreamParser(page).parse()) {
            if (token instanceof Operator && redactor.dropped.contains(++operator)) {
                String name = ((Operator) token).getName();
                Iterator<List<COSBase>> shown = redactor.shown.get(operator).iterator();
                COSBase text = (COSBase) tokens.remove(tokens.size() - 1);
                COSArray array = new COSArray();
                for (COSBase item : text instanceof COSArray ? (COSArray) text : Collections.singletonList(text)) {
                    if (item instanceof COSString)
                        array.addAll(shown.next());
                    else
                        array.add(item);
                }
                // " (word and character spacing, next line, show) and ' (next line, show) become TJ
                if (name.equals("\"")) {
                    tokens.add(tokens.size() - 1, Operator.getOperator("Tw"));
                    tokens.add(Operator.getOperator("Tc"));
                }
                if (name.equals("\"") || name.equals("'"))
                    tokens.add(Operator.getOperator("T*"));
                tokens.add(array);
                token = Operator.getOperator("TJ");
            }
            tokens.add(token);
        }
        PDStream content = new PDStream(doc.getDocument());
        try (OutputStream out = content.createOutputStream(COSName.FLATE_DECODE)) {
            new ContentStreamWriter(out).writeTokens(tokens);
        }
        page.setContents(content);
    }

    // Runs the page's text operators and keeps, for each operator of the content that shows text, the
    // strings it shows with the glyphs in the area turned into moves
    private static class TextRedactor extends PDFStreamEngine {
        final PDRectangle area;
        final Map<Integer, List<List<COSBase>>> shown = new HashMap<>();
        final Set<Integer> dropped = new HashSet<>();
        int operator = -1;
        int depth;
        final List<Boolean> inside = new ArrayList<>();
        final List<Float> widths = new ArrayList<>();

        TextRedactor(PDRectangle area) {
            this.area = area;
            for (OperatorProcessor processor : new OperatorProcessor[]{new BeginText(this), new EndText(this),
                    new SetFontAndSize(this), new SetCharSpacing(this), new SetWordSpacing(this), new SetTextHorizontalScaling(this),
                    new SetTextLeading(this), new SetTextRise(this), new MoveText(this), new MoveTextSetLeading(this),
                    new NextLine(this), new SetMatrix(this), new ShowText(this), new ShowTextAdjusted(this),
                    new ShowTextLine(this), new ShowTextLineAndSpace(this), new Save(this), new Restore(this),
                    new Concatenate(this), new SetGraphicsStateParameters(this)})
                addOperator(processor);
        }

        // " and ' run other operators: the operator counted is the one of the content
        @Override
        protected void processOperator(Operator op, List<COSBase> operands) throws IOException {
            if (depth++ == 0)
                operator++;
            try {
                super.processOperator(op, operands);
            } finally {
                depth--;
            }
        }

        @Override
        protected void showText(byte[] string) throws IOException {
            PDTextState state = getGraphicsState().getTextState();
            if (state.getFont() == null) {
                super.showText(string);
                return;
            }
            inside.clear();
            widths.clear();
            super.showText(string);
            List<COSBase> pieces = new ArrayList<>();
            ByteArrayOutputStream kept = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(string);
            float size = state.getFontSize(), move = 0;
            for (int glyph = 0, at = 0; in.available() > 0 && glyph < inside.size(); glyph++) {
                state.getFont().readCode(in);
                int length = string.length - in.available() - at;
                if (inside.get(glyph)) {
                    if (kept.size() > 0)
                        pieces.add(new COSString(kept.toByteArray()));
                    kept.reset();
                    float advance = widths.get(glyph) * size + state.getCharacterSpacing()
                            + (length == 1 && string[at] == 32 ? state.getWordSpacing() : 0);
                    move -= size == 0 ? 0 : advance * 1000 / size;
                    dropped.add(operator);
                } else {
                    if (move != 0)
                        pieces.add(new COSFloat(move));
                    move = 0;
                    kept.write(string, at, length);
                }
                at += length;
            }
            if (move != 0)
                pieces.add(new COSFloat(move));
            if (kept.size() > 0 || pieces.isEmpty())
                pieces.add(new COSString(kept.toByteArray()));
            shown.computeIfAbsent(operator, k -> new ArrayList<>()).add(pieces);
        }

        // the glyph's middle, half its width along the baseline and a third of the font size up
        @Override
        protected void showGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement) {
            Point2D.Float middle = textRenderingMatrix.transformPoint(displacement.getX() / 2, 0.3f);
            inside.add(area.contains(middle.x, middle.y));
            widths.add(font.isVertical() ? displacement.getY() : displacement.getX());
        }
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
