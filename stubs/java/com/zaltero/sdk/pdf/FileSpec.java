// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.b_2;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// A file specification with the file embedded
public class FileSpec {
    final PDFDoc doc;
    final PDComplexFileSpecification spec;

    public FileSpec(PDFDoc doc) {
        this.doc = doc;
        spec = new PDComplexFileSpecification();
    }

    // The file specification of a dictionary read from the document
    FileSpec(PDFDoc doc, COSDictionary dict) {
        this.doc = doc;
        spec = new PDComplexFileSpecification(dict);
    }

    // File name
    public void c(String name) {
        spec.setFile(name);
        spec.setFileUnicode(name);
    }

    // Embeds the file at a path
    public void a(String path) {
        try (InputStream in = new FileInputStream(path)) {
            PDEmbeddedFile file = new PDEmbeddedFile(doc.document, in);
            spec.setEmbeddedFile(file);
            spec.setEmbeddedFileUnicode(file);
        } catch (IOException e) {
            throw new b_2(1, e.getMessage());
        }
    }

    public String getFileName() {
        return spec.getFile();
    }

    // Writes the embedded file to a path
    public void exportToFile(String path) {
        try (InputStream in = spec.getEmbeddedFile().createInputStream(); OutputStream out = new FileOutputStream(path)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new b_2(1, e.getMessage());
        }
    }
}
