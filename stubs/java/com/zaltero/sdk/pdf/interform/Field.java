// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.interform;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Field {
    final COSDictionary dict;

    public Field(COSDictionary dict) {
        this.dict = dict;
    }

    public COSDictionary getDict() {
        return dict;
    }

    private String inheritedName(COSName key) {
        for (COSDictionary d = dict; d != null; d = d.getCOSDictionary(COSName.PARENT)) {
            if (d.containsKey(key))
                return d.getNameAsString(key);
        }
        return null;
    }

    private int flags() {
        for (COSDictionary d = dict; d != null; d = d.getCOSDictionary(COSName.PARENT)) {
            if (d.containsKey(COSName.FF))
                return d.getInt(COSName.FF, 0);
        }
        return 0;
    }

    // Type: 1 push button, 2 check box, 3 radio button, 4 combo box, 5 list box, 6 text, 7 signature
    public int e() {
        String type = inheritedName(COSName.FT);
        if ("Sig".equals(type))
            return 7;
        if ("Tx".equals(type))
            return 6;
        if ("Ch".equals(type))
            return (flags() & 1 << 17) != 0 ? 4 : 5;
        if ("Btn".equals(type))
            return (flags() & 1 << 16) != 0 ? 1 : (flags() & 1 << 15) != 0 ? 3 : 2;
        return 0;
    }

    // Is read-only
    public boolean g() {
        return (flags() & 1) != 0;
    }
}
