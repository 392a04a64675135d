// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// The files embedded in a document (its EmbeddedFiles name tree)
public class Attachments {
    final PDFDoc doc;

    public Attachments(PDFDoc doc) {
        this.doc = doc;
    }

    // Adds a file under a key
    public boolean a(String key, FileSpec spec) {
        PDDocumentCatalog catalog = doc.document.getDocumentCatalog();
        PDDocumentNameDictionary names = catalog.getNames() == null ? new PDDocumentNameDictionary(catalog) : catalog.getNames();
        PDEmbeddedFilesNameTreeNode tree = names.getEmbeddedFiles() == null ? new PDEmbeddedFilesNameTreeNode() : names.getEmbeddedFiles();
        try {
            Map<String, PDComplexFileSpecification> files = tree.getNames() == null ? new HashMap<>() : new HashMap<>(tree.getNames());
            files.put(key, spec.spec);
            tree.setNames(files);
        } catch (IOException e) {
            return false;
        }
        names.setEmbeddedFiles(tree);
        catalog.setNames(names);
        return true;
    }
}
