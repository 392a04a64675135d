/*
 * Maps a book-list reply through Gson. The status code and message sit beside either a single
 * textbook or a tree of groups, where each group holds sections and each section holds textbooks.
 * TextbooksBean, the leaf, is also Parcelable so a book can be passed between Android components;
 * it flattens its 23 strings, 3 booleans and 5 ints into three arrays. The few getters are thin
 * views over the public fields.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Book list answer: groups of sections of textbooks, or one textbook; errcode 110 is success.
 */
public class BookList {
    public int errcode;
    public String errmsg;
    /**
     * Gson leaves whichever of textbook and groups is absent from the JSON null, so callers must
     * check the one they use.
     */
    public TextbooksBean textbook;
    public List<BookGroup> groups;

    public static class BookGroup {
        public List<BookSection> sections;
    }

    public static class BookSection {
        public List<TextbooksBean> textbooks;
    }

    public static class TextbooksBean implements Parcelable {
        /**
         * Android requires this static field named CREATOR in order to unparcel the class.
         */
        public static final Parcelable.Creator<TextbooksBean> CREATOR = new TextbooksBeanCreator();

        public String id;
        @SerializedName("book_id") public String bookId;
        @SerializedName("book_name") public String bookName;
        @SerializedName("book_url") public String bookUrl;
        @SerializedName("catalog_url") public String catalogUrl;
        @SerializedName("download_url") public String downloadUrl;
        public String grade;
        @SerializedName("icon_url") public String iconUrl;
        @SerializedName("modify_time") public String modifyTime;
        @SerializedName("preview_url") public String previewUrl;
        public String term;
        public String version;
        public String type;
        public String titlePrefix;
        @SerializedName("subject_id") public String subjectId;
        @SerializedName("book_url_hd") public String bookUrlHd;
        @SerializedName("download_url_hd") public String downloadUrlHd;
        @SerializedName("size_hd") public String sizeHd;
        @SerializedName("pdf_name") public String pdfName;
        @SerializedName("online_pdf_name") public String onlinePdfName;
        @SerializedName("hd_pdf") public String hdPdf;
        @SerializedName("type_code") public String typeCode;
        public String size;
        @SerializedName("evaluation_support") public boolean evaluationSupport;
        public boolean isHeader;
        @SerializedName("is_practise") public boolean isPractise;
        @SerializedName("download_state") public int downloadState;
        @SerializedName("ex_pages") public int exPages;
        public int titlePages;
        public int titleOffset;
        @SerializedName("total_words") public int totalWords;

        /**
         * Gson uses this empty constructor when it is present, and every field keeps its default
         * until filled.
         */
        public TextbooksBean() {
        }

        public TextbooksBean(Parcel in) {
            // Reads the arrays back in the exact order writeToParcel wrote them. Slot n of each
            // array must name the same field in both methods, so a new field has to be added at
            // the same slot in both places, or every later field shifts.
            String[] s = in.createStringArray();
            id = s[0]; bookId = s[1]; bookName = s[2]; bookUrl = s[3]; catalogUrl = s[4]; downloadUrl = s[5];
            grade = s[6]; iconUrl = s[7]; modifyTime = s[8]; previewUrl = s[9]; term = s[10]; version = s[11];
            type = s[12]; titlePrefix = s[13]; subjectId = s[14]; bookUrlHd = s[15]; downloadUrlHd = s[16];
            sizeHd = s[17]; pdfName = s[18]; onlinePdfName = s[19]; hdPdf = s[20]; typeCode = s[21]; size = s[22];
            boolean[] b = in.createBooleanArray();
            evaluationSupport = b[0]; isHeader = b[1]; isPractise = b[2];
            int[] i = in.createIntArray();
            downloadState = i[0]; exPages = i[1]; titlePages = i[2]; titleOffset = i[3]; totalWords = i[4];
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The array order here is the wire format: 23 strings with id at index 0 and size at
            // index 22, then the booleans, then the ints.
            dest.writeStringArray(new String[]{id, bookId, bookName, bookUrl, catalogUrl, downloadUrl, grade,
                    iconUrl, modifyTime, previewUrl, term, version, type, titlePrefix, subjectId, bookUrlHd,
                    downloadUrlHd, sizeHd, pdfName, onlinePdfName, hdPdf, typeCode, size});
            dest.writeBooleanArray(new boolean[]{evaluationSupport, isHeader, isPractise});
            dest.writeIntArray(new int[]{downloadState, exPages, titlePages, titleOffset, totalWords});
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getBookId() {
            return bookId;
        }

        public String getVersion() {
            return version;
        }

        public int getExPages() {
            return exPages;
        }

        // path of the PDF under the book root, e.g. "/pub_cloud/52/b1/b1.pdf"
        public String getFileName() {
            return bookUrl;
        }

        /**
         * The HD counterpart of getFileName, taken from book_url_hd.
         */
        public String getOnlineFileName() {
            return bookUrlHd;
        }
    }
}
