// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.addon.xfa;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// An XFA page: the form-field widgets of a document page, in their order on the page
public class XFAPage {
    final XFADoc doc;
    final int index;
    final PDPage page;
    private final List<XFAWidget> widgets = new ArrayList<>();

    XFAPage(XFADoc doc, int index) {
        this.doc = doc;
        this.index = index;
        this.page = doc.doc.getDocument().getPage(index);
        try {
            for (PDAnnotation annotation : page.getAnnotations()) {
                if (COSName.WIDGET.getName().equals(annotation.getSubtype()))
                    widgets.add(new XFAWidget(this, widgets.size(), annotation));
            }
        } catch (IOException ignored) {
        }
    }

    // Page index
    public int c() {
        return index;
    }

    // Width and height
    public float b() {
        return page.getCropBox().getWidth();
    }

    public float e() {
        return page.getCropBox().getHeight();
    }

    // Widget count
    public int d() {
        return widgets.size();
    }

    public XFAWidget a(int index) {
        return widgets.get(index);
    }
}
