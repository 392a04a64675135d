package com.zaltero.uiextensions.utils;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Annotation helpers.
 */
public class a_2 {
    /**
     * The annotation as its own type; the engine hands annotations out typed already.
     */
    public static Annot a(Annot annot) {
        return annot;
    }
}
