// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

// A media rendition: PDFBox has no counterpart, so it is plain state
public class Rendition {
    final PDFDoc doc;
    String clipName, renditionName, mimeType;
    int permission;
    FileSpec fileSpec;

    public Rendition(PDFDoc doc, Object dict) {
        this.doc = doc;
    }

    // Media clip name
    public void c(String name) {
        clipName = name;
    }

    // Rendition name
    public void b(String name) {
        renditionName = name;
    }

    // Temp-file permission
    public void a(int permission) {
        this.permission = permission;
    }

    public void a(FileSpec fileSpec) {
        this.fileSpec = fileSpec;
    }

    public void a(String mimeType) {
        this.mimeType = mimeType;
    }

    public FileSpec getFileSpec() {
        return fileSpec;
    }

    public String getMimeType() {
        return mimeType;
    }
}
