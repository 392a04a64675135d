// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.objects;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;

public class PDFDictionary extends PDFObject {
    public PDFDictionary(COSDictionary dict) {
        super(dict);
    }

    // Entry by key (null when absent)
    public PDFObject a(String key) {
        COSBase value = ((COSDictionary) object).getDictionaryObject(key);
        if (value == null)
            return null;
        return value instanceof COSDictionary ? new PDFDictionary((COSDictionary) value) : new PDFObject(value);
    }
}
