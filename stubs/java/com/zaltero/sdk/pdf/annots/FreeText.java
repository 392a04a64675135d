// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;

public class FreeText extends Markup {
    // Default appearance
    public DefaultAppearance B() {
        return DefaultAppearance.parse(((PDAnnotationFreeText) annotation).getDefaultAppearance());
    }

    public void a(DefaultAppearance appearance) {
        ((PDAnnotationFreeText) annotation).setDefaultAppearance(appearance.format());
        touch();
    }

    // Rotation in degrees
    public int D() {
        return dict().getInt(COSName.ROTATE, 0);
    }

    // Alignment: 0 left, 1 centre, 2 right
    public void e(int alignment) {
        dict().setInt(COSName.Q, alignment);
    }

    // Text rectangle: kept as the differences to the annotation's rectangle (RD)
    public void b(com.zaltero.sdk.common.fxcrt.RectF textRect) {
        org.apache.pdfbox.pdmodel.common.PDRectangle r = annotation.getRectangle();
        org.apache.pdfbox.cos.COSArray rd = new org.apache.pdfbox.cos.COSArray();
        rd.setFloatArray(new float[]{Math.max(0, textRect.c() - r.getLowerLeftX()), Math.max(0, r.getUpperRightY() - textRect.e()),
                Math.max(0, r.getUpperRightX() - textRect.d()), Math.max(0, textRect.b() - r.getLowerLeftY())});
        dict().setItem(COSName.RD, rd);
    }
}
