// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.common.fxcrt.FileReaderCallback;
import com.zaltero.sdk.common.fxcrt.FileWriterCallback;
import com.zaltero.sdk.fdf.FDFDoc;
import com.zaltero.sdk.pdf.objects.PDFDictionary;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.PDEncryption;
import org.apache.pdfbox.pdmodel.encryption.StandardSecurityHandler;
import org.apache.pdfbox.pdmodel.fdf.FDFAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFDoc {
    private static final COSName READING_BOOKMARKS = COSName.getPDFName("ReadingBookmarks");

    private String path;
    private byte[] data;
    PDDocument document;
    private final Map<Integer, PDFPage> pages = new HashMap<>();
    StdSecurityHandler securityHandler;
    // counts the changes of annotations and page content, so that a view redraws the pages it drew before
    private int changes;

    public PDFDoc(String path) {
        this.path = path;
    }

    public PDFDoc(byte[] data) {
        this.data = data;
    }

    // Another handle on the same document
    public PDFDoc(PDFDoc other) {
        this.path = other.path;
        this.data = other.data;
        this.document = other.document;
    }

    public PDFDoc(FileReaderCallback reader, boolean owned) {
        data = new byte[reader.getSize()];
        if (!reader.readBlock(data, 0, data.length))
            throw new b_2(1, "read failed");
    }

    public String getPath() {
        return path;
    }

    public PDDocument getDocument() {
        return document;
    }

    public int getChanges() {
        return changes;
    }

    public void changed() {
        changes++;
    }

    // Loads the document with the password (null or empty: none)
    public void b(byte[] password) {
        String pwd = password == null ? "" : new String(password);
        try {
            document = path != null ? Loader.loadPDF(new File(path), pwd) : Loader.loadPDF(data, pwd);
        } catch (InvalidPasswordException e) {
            throw new b_2(3, e.getMessage());
        } catch (IOException e) {
            throw new b_2(new File(String.valueOf(path)).exists() || data != null ? 2 : 1, e.getMessage());
        }
    }

    // Imports the annotations of an FDF or XFDF document (flags 2: annotations) into the pages of a range
    public void b(FDFDoc fdf, int flags, Range range) {
        try {
            for (FDFAnnotation fdfAnnot : fdf.getDocument().getCatalog().getFDF().getAnnotations()) {
                COSDictionary dict = fdfAnnot.getCOSObject();
                PDPage page = document.getPage(fdfAnnot.getPage());
                dict.removeItem(COSName.PAGE);
                PDAnnotation annotation = PDAnnotation.createAnnotation(dict);
                annotation.setPage(page);
                List<PDAnnotation> list = page.getAnnotations();
                list.add(annotation);
                page.setAnnotations(list);
            }
        } catch (IOException e) {
            throw new b_2(2, e.getMessage());
        }
        pages.clear();
        changed();
    }

    // Closes the document
    public void a() {
        try {
            if (document != null)
                document.close();
        } catch (IOException ignored) {
        }
        document = null;
        pages.clear();
    }

    // Page count
    public int i() {
        return document.getNumberOfPages();
    }

    // Page at index
    public PDFPage a(int index) {
        if (index < 0 || index >= i())
            throw new b_2(8, "page " + index);
        PDFPage page = pages.get(index);
        PDPage pdPage = document.getPage(index);
        // the same page keeps the same PDFPage, and so the same Annot objects
        if (page == null || page.page.getCOSObject() != pdPage.getCOSObject()) {
            page = new PDFPage(this, pdPage);
            pages.put(index, page);
        }
        return page;
    }

    // Checks a password: 0 wrong, 1 none needed, 2 user, 3 owner
    public int a(byte[] password) {
        if (!w())
            return 1;
        PDEncryption enc = document.getEncryption();
        COSArray ids = document.getDocument().getDocumentID();
        byte[] id = ids == null || ids.size() == 0 ? new byte[0] : ((COSString) ids.getObject(0)).getBytes();
        try {
            StandardSecurityHandler handler = new StandardSecurityHandler();
            if (handler.isOwnerPassword(password, enc.getUserKey(), enc.getOwnerKey(), enc.getPermissions(), id,
                    enc.getRevision(), enc.getLength() / 8, enc.isEncryptMetaData()))
                return 3;
            return handler.isUserPassword(password, enc.getUserKey(), enc.getOwnerKey(), enc.getPermissions(), id,
                    enc.getRevision(), enc.getLength() / 8, enc.isEncryptMetaData()) ? 2 : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    // Is encrypted
    public boolean w() {
        return document.isEncrypted();
    }

    // Encryption type: 0 none, 1 password
    public int f() {
        return document.isEncrypted() ? 1 : 0;
    }

    // Removes the security on the next save
    public void z() {
        securityHandler = null;
        document.setAllSecurityToBeRemoved(true);
    }

    // Password security applied on the next save
    public void a(StdSecurityHandler handler) {
        securityHandler = handler;
        document.setAllSecurityToBeRemoved(false);
    }

    // Saves to a file; an encrypted document that gets no new security keeps its own: PDFBox
    // encrypts with the key it opened it with only when the changes are appended to it
    public Progressive a(String path, int flags, Object pause) {
        try {
            if (securityHandler != null)
                document.protect(securityHandler.policy());
            if (securityHandler == null && document.isEncrypted() && !document.isAllSecurityToBeRemoved()) {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    document.saveIncremental(out);
                }
            } else
                document.save(new File(path));
            return new Progressive(Progressive.e_Finished);
        } catch (IOException e) {
            return new Progressive(Progressive.e_Error);
        }
    }

    // Saves to a writer
    public Progressive a(FileWriterCallback writer, Object pause) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            document.save(out);
        } catch (IOException e) {
            return new Progressive(Progressive.e_Error);
        }
        byte[] bytes = out.toByteArray();
        boolean written = writer.writeBlock(bytes, 0, bytes.length) && writer.flush();
        return new Progressive(written ? Progressive.e_Finished : Progressive.e_Error);
    }

    // Saves to a file with the wrapper data
    public boolean a(String path, PayLoadData wrapper, int flags, Object pause) {
        return a(path, flags, pause).b() == Progressive.e_Finished;
    }

    // Saves as a wrapper of a payload: PDFBox makes no wrapper, so the document is saved as it is
    public Progressive a(String path, String payloadPath, String cryptoFilter, String description, float version,
                         int flags, Object pause) {
        return a(path, flags, pause);
    }

    // The encryption dictionary (null when not encrypted)
    public PDFDictionary e() {
        return document.getEncryption() == null ? null : new PDFDictionary(document.getEncryption().getCOSObject());
    }

    // Wrapper state: 0 none, 1 wrapper, 2 payload wrapper; PDFBox reads no wrapper
    public int s() {
        return 0;
    }

    public PayLoadData q() {
        return new PayLoadData();
    }

    public PayLoadData k() {
        return new PayLoadData();
    }

    // Flags the document was opened with, and the reader flags for a wrapped document
    public int p() {
        return 0;
    }

    public int r() {
        return 0;
    }

    private COSArray readingBookmarks(boolean create) {
        COSDictionary catalog = document.getDocumentCatalog().getCOSObject();
        COSArray array = catalog.getCOSArray(READING_BOOKMARKS);
        if (array == null && create) {
            array = new COSArray();
            catalog.setItem(READING_BOOKMARKS, array);
        }
        return array;
    }

    // A value of the document's information dictionary (Title, Author, Subject, CreationDate,
    // ModDate ...), or null
    public String getInfo(String key) {
        return document.getDocumentInformation().getCOSObject().getString(key);
    }

    // Reading bookmark count
    public int l() {
        COSArray array = readingBookmarks(false);
        return array == null ? 0 : array.size();
    }

    // Reading bookmark at index
    public ReadingBookmark c(int index) {
        return new ReadingBookmark((COSDictionary) readingBookmarks(false).getObject(index));
    }

    // Inserts a reading bookmark
    public ReadingBookmark a(int position, String title, int pageIndex) {
        ReadingBookmark bookmark = new ReadingBookmark(new COSDictionary());
        bookmark.a(title);
        bookmark.a(pageIndex);
        COSArray array = readingBookmarks(true);
        array.add(Math.min(position, array.size()), bookmark.dict);
        return bookmark;
    }

    // Removes a reading bookmark
    public void a(ReadingBookmark bookmark) {
        COSArray array = readingBookmarks(false);
        if (array != null)
            array.remove(bookmark.dict);
    }
}
