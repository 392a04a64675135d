package app.reader.sdk.pdf.util;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

public class AnnotUtils {
    /**
     * The annotation's rectangle in PDF coordinates.
     */
    public static RectF getBounds(Annot annot) {
        com.zaltero.sdk.common.fxcrt.RectF r = annot.j();
        return new RectF(r.c(), r.e(), r.d(), r.b());
    }
}
