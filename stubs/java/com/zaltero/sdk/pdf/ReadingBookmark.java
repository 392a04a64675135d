// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.DateTime;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

import java.util.Calendar;

// A reading bookmark, kept in the document catalog so that it is saved with the document
public class ReadingBookmark {
    final COSDictionary dict;

    ReadingBookmark(COSDictionary dict) {
        this.dict = dict;
    }

    // Title
    public String c() {
        return dict.getString(COSName.TITLE);
    }

    public void a(String title) {
        dict.setString(COSName.TITLE, title);
    }

    // Page index
    public int b() {
        return dict.getInt(COSName.PAGE, 0);
    }

    public void a(int pageIndex) {
        dict.setInt(COSName.PAGE, pageIndex);
    }

    // Creation (true) or modification (false) date
    public DateTime a(boolean creation) {
        Calendar calendar = dict.getDate(creation ? COSName.CREATION_DATE : COSName.MOD_DATE);
        return calendar == null ? null : new DateTime(calendar);
    }

    public void a(DateTime date, boolean creation) {
        dict.setDate(creation ? COSName.CREATION_DATE : COSName.MOD_DATE, date.getCalendar());
    }
}
