// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.objects;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;

public class PDFObject {
    final COSBase object;

    PDFObject(COSBase object) {
        this.object = object;
    }

    // A name or string as text
    public String j() {
        if (object instanceof COSName)
            return ((COSName) object).getName();
        return object instanceof COSString ? ((COSString) object).getString() : null;
    }

    // A number as an int
    public int f() {
        return object instanceof COSNumber ? ((COSNumber) object).intValue() : 0;
    }

    // A string's bytes
    public byte[] i() {
        return object instanceof COSString ? ((COSString) object).getBytes() : null;
    }
}
