// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.fdf;

import com.zaltero.sdk.b_2;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.fdf.FDFDocument;

import java.io.File;
import java.io.IOException;

public class FDFDoc {
    final FDFDocument document;

    public FDFDoc(String path) {
        try {
            document = path.toLowerCase().endsWith(".xfdf") ? Loader.loadXFDF(new File(path)) : Loader.loadFDF(new File(path));
        } catch (IOException e) {
            throw new b_2(1, e.getMessage());
        }
    }

    public FDFDocument getDocument() {
        return document;
    }

    // Releases the document
    public void a() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}
