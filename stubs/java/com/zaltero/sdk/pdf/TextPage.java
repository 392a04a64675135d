// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.fxcrt.RectF;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

// The characters of a page, in content order, with their boxes in PDF space (PDFBox's text stripper)
public class TextPage {
    private final List<String> chars = new ArrayList<>();
    private final List<RectF> boxes = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();

    public TextPage(PDFPage page, int flags) {
        PDRectangle crop = page.page.getCropBox();
        int pageNumber = page.g() + 1;
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void processTextPosition(TextPosition text) {
                    float baseline = crop.getUpperRightY() - text.getYDirAdj();
                    float left = crop.getLowerLeftX() + text.getXDirAdj();
                    chars.add(text.getUnicode());
                    boxes.add(new RectF(left, baseline - text.getHeightDir() * 0.25f, left + text.getWidthDirAdj(),
                            baseline + text.getHeightDir()));
                }
            };
            stripper.setStartPage(pageNumber);
            stripper.setEndPage(pageNumber);
            stripper.writeText(page.doc.document, new StringWriter());
        } catch (IOException e) {
            throw new b_2(2, e.getMessage());
        }
    }

    // Text of count characters from start
    public String a(int start, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = Math.max(0, start); i < Math.min(chars.size(), start + count); i++)
            text.append(chars.get(i));
        return text.toString();
    }

    // Index of the character at a PDF point, within a tolerance (-1: none)
    public int a(float x, float y, float tolerance) {
        int found = -1;
        float best = tolerance;
        for (int i = 0; i < boxes.size(); i++) {
            RectF box = boxes.get(i);
            float dx = Math.max(0, Math.max(box.c() - x, x - box.d()));
            float dy = Math.max(0, Math.max(box.b() - y, y - box.e()));
            float distance = (float) Math.hypot(dx, dy);
            if (distance <= best) {
                best = distance;
                found = i;
            }
        }
        return found;
    }

    // Counts the rectangles (one a line) of count characters from start, for b(int)
    public int b(int start, int count) {
        rects.clear();
        RectF line = null;
        for (int i = Math.max(0, start); i < Math.min(boxes.size(), start + count); i++) {
            RectF box = boxes.get(i);
            if (line != null && Math.abs(line.b() - box.b()) < (box.e() - box.b()) / 2) {
                line.b(Math.min(line.c(), box.c()));
                line.c(Math.max(line.d(), box.d()));
                line.a(Math.max(line.e(), box.e()));
                line.d(Math.min(line.b(), box.b()));
            } else {
                line = new RectF(box.c(), box.b(), box.d(), box.e());
                rects.add(line);
            }
        }
        return rects.size();
    }

    public RectF b(int index) {
        return rects.get(index);
    }
}
