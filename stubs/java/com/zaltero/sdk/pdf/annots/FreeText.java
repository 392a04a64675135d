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
}
