// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.actions;

import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.Rendition;
import com.zaltero.sdk.pdf.annots.Screen;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

// A rendition action, written to its dictionary: operation (OP), screen annotation (AN), rendition (R)
public class RenditionAction extends Action {
    final COSDictionary dict;

    public RenditionAction(Action action) {
        super(action.doc, action.type);
        dict = new COSDictionary();
        dict.setName(COSName.TYPE, "Action");
        dict.setName(COSName.S, "Rendition");
    }

    // The action of a dictionary read from the document
    public RenditionAction(PDFDoc doc, COSDictionary dict) {
        super(doc, 16);
        this.dict = dict;
    }

    public COSDictionary getCOSObject() {
        return dict;
    }

    // Operation (0: play)
    public void b(int operation) {
        dict.setInt(COSName.getPDFName("OP"), operation);
    }

    public void a(Screen screen) {
        dict.setItem(COSName.getPDFName("AN"), screen.getAnnotation());
    }

    public void a(Rendition rendition, int index) {
        dict.setItem(COSName.R, rendition.getCOSObject());
    }

    public Rendition getRendition() {
        COSDictionary rendition = dict.getCOSDictionary(COSName.R);
        return rendition == null ? null : new Rendition(doc, rendition);
    }
}
