// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

// A media rendition, written to its dictionary: a media clip (C) of an embedded file (D) with its MIME type (CT)
public class Rendition {
    static final String[] TEMP_FILE = {"TEMPNEVER", "TEMPEXTRACT", "TEMPACCESS", "TEMPALWAYS"};
    final PDFDoc doc;
    final COSDictionary dict;

    // A new rendition (dict null), or the one of a dictionary read from the document
    public Rendition(PDFDoc doc, Object dict) {
        this.doc = doc;
        if (dict instanceof COSDictionary) {
            this.dict = (COSDictionary) dict;
            return;
        }
        this.dict = new COSDictionary();
        this.dict.setName(COSName.TYPE, "Rendition");
        this.dict.setName(COSName.S, "MR");
        COSDictionary clip = new COSDictionary();
        clip.setName(COSName.TYPE, "MediaClip");
        clip.setName(COSName.S, "MCD");
        this.dict.setItem(COSName.C, clip);
    }

    public COSDictionary getCOSObject() {
        return dict;
    }

    private COSDictionary clip() {
        return dict.getCOSDictionary(COSName.C);
    }

    // Media clip name
    public void c(String name) {
        clip().setString(COSName.N, name);
    }

    // Rendition name
    public void b(String name) {
        dict.setString(COSName.N, name);
    }

    // Temp-file permission (0 never .. 3 always)
    public void a(int permission) {
        COSDictionary p = new COSDictionary();
        p.setString(COSName.getPDFName("TF"), TEMP_FILE[permission]);
        clip().setItem(COSName.P, p);
    }

    public void a(FileSpec fileSpec) {
        clip().setItem(COSName.D, fileSpec.spec);
    }

    public void a(String mimeType) {
        clip().setString(COSName.getPDFName("CT"), mimeType);
    }

    public FileSpec getFileSpec() {
        COSDictionary spec = clip().getCOSDictionary(COSName.D);
        return spec == null ? null : new FileSpec(doc, spec);
    }

    public String getMimeType() {
        return clip().getString(COSName.getPDFName("CT"));
    }
}
