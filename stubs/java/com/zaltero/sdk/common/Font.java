// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class Font {
    final String name;

    // One of the standard 14 fonts, by its place in Standard14Fonts.FontName
    public Font(int standardFont) {
        this(Standard14Fonts.FontName.values()[standardFont].getName());
    }

    public Font(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Is empty
    public boolean b() {
        return name == null;
    }
}
