// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.interform.Field;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

// An XFA widget: a form-field widget of the page
public class XFAWidget {
    final XFAPage page;
    final int index;
    final PDAnnotation annotation;
    private final Field field;

    XFAWidget(XFAPage page, int index, PDAnnotation annotation) {
        this.page = page;
        this.index = index;
        this.annotation = annotation;
        this.field = new Field(annotation.getCOSObject());
    }

    // Index on its page, and its page
    public int b() {
        return index;
    }

    public XFAPage f() {
        return page;
    }

    // Rectangle
    public RectF c() {
        PDRectangle r = annotation.getRectangle();
        return new RectF(r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getUpperRightY());
    }

    // Type: 1 push button, 2 check box, 3 radio button, 4 combo box, 5 list box, 7 text, 14 signature
    public int e() {
        int type = field.e();
        return type == 6 ? 7 : type == 7 ? 14 : type;
    }

    // Hidden or read-only: no input goes to it
    public boolean g() {
        return annotation.isHidden() || annotation.isNoView() || field.g();
    }

    private COSDictionary fieldDict() {
        COSDictionary d = annotation.getCOSObject();
        while (!d.containsKey(COSName.T) && d.getCOSDictionary(COSName.PARENT) != null)
            d = d.getCOSDictionary(COSName.PARENT);
        return d;
    }

    // Value
    public String h() {
        String value = fieldDict().getString(COSName.V);
        return value == null ? "" : value;
    }

    // Sets the value: the document is modified and the widget redrawn
    public void a(String value) {
        fieldDict().setString(COSName.V, value);
        DocProviderCallback callback = page.doc.callback;
        if (callback != null) {
            callback.d(page.doc);
            callback.a(page.index, c(), 0);
        }
    }
}
