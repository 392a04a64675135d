/*
 * Builds paths to book resources below AppConfig.cachePath (PDF, HD PDF, info text and JSON) and
 * checks or reads them. When AppConfig.isSynced is set, non-empty online names and the HD PDF are
 * preferred over the defaults. The readers return "" when a file is absent or unreadable.
 */
package com.velvalix.frame.diandu.utils;

import com.velvalix.frame.diandu.bean.BookList;

import app.log.Logger2;
import app.util.StringUtils;
import app.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ResourceUtils {
    private static String TAG = "PRResourseUtils";

    public static String getRootPath() {
        return AppConfig.cachePath;
    }

    public static String getPdfPath(String bookName) {
        // Relative paths start with "/" so they can be appended directly to the root path.
        return "/pub_cloud/52/" + bookName + "/" + bookName + ".pdf";
    }

    public static String getHdPdfPath(String bookName) {
        return "/pub_cloud/52/" + bookName + "/" + bookName + "_hd.pdf";
    }

    public static String getCloud10Path(String bookName) {
        return "/pub_cloud/10/" + bookName;
    }

    public static boolean isPdfExist(String filePath) {
        Logger2.warn(TAG, "isPdfExistByPath:" + filePath);
        File file = new File(filePath);
        return file.exists();
    }

    public static boolean isBookDownloaded(String bookCode) {
        // A book counts as downloaded only when its folders under 10, 23 and 52 all exist.
        File file = new File(getRootPath() + "/pub_cloud/10/" + bookCode);
        File file2 = new File(getRootPath() + "/pub_cloud/23/" + bookCode);
        File file3 = new File(getRootPath() + "/pub_cloud/52/" + bookCode);
        return CacheFiles.exists(file) && CacheFiles.exists(file2) && CacheFiles.exists(file3);
    }

    public static boolean isBookInfoExist(BookList.TextbooksBean bookEntity) {
        // Checks the file-name path; isHdPdfExist below checks the path from getBookPath, which
        // may be the normal PDF.
        return isPdfExist(getBookFilePath(bookEntity));
    }

    public static boolean isHdPdfExist(BookList.TextbooksBean bookEntity) {
        return isPdfExist(getBookPath(bookEntity));
    }

    public static String getBookFileName(BookList.TextbooksBean bookEntity) {
        String defaultName = bookEntity.getFileName();
        String onLineName = bookEntity.getOnlineFileName();
        // The online name wins only when synced and non-empty; otherwise the default name is
        // returned.
        if (AppConfig.isSynced && !StringUtils.isEmpty(onLineName)) {
            return onLineName;
        } else {
            return defaultName;
        }
    }

    public static String getBookPdfName(BookList.TextbooksBean bookEntity) {
        String defaultName = bookEntity.pdfName;
        String onLineName = bookEntity.onlinePdfName;
        if (AppConfig.isSynced && !StringUtils.isEmpty(onLineName)) {
            return onLineName;
        } else {
            return defaultName;
        }
    }

    public static String getBookFilePath(BookList.TextbooksBean bookEntity) {
        return getRootPath() + getBookFileName(bookEntity);
    }

    public static String getBookPath(BookList.TextbooksBean bookEntity) {
        // For bookId "B1", synced with a non-empty hdPdf gives root +
        // "/pub_cloud/52/B1/B1_hd.pdf", otherwise root + "/pub_cloud/52/B1/B1.pdf".
        if (AppConfig.isSynced && !StringUtils.isEmpty(bookEntity.hdPdf)) {
            String filePath = getRootPath() + getHdPdfPath(bookEntity.bookId);
            return filePath;
        } else {
            return getRootPath() + getPdfPath(bookEntity.bookId);
        }
    }

    public static String readBookInfo(String bookId) {
        try {
            // A missing file yields an empty path; opening it throws and "" is returned.
            String filePath = getBookInfoPath(bookId);
            File file = new File(filePath);
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            in.read(buffer);
            in.close();
            // Contents are decoded as UTF-8.
            String content = new String(buffer, "UTF-8");
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getBookInfoPath(String bookId) {
        String filePath = getRootPath() + "/pub_cloud/52/" + bookId + "/" + bookId + ".txt";
        Logger2.warn(TAG, "getBookInfoPath:" + filePath);
        // Returns "" instead of a path when the info file is absent.
        if (new File(filePath).exists()) {
            return filePath;
        } else {
            return "";
        }
    }

    public static String getBookJsonPath(String bookId) {
        String filePath = getRootPath() + "/pub_cloud/52/" + bookId + "/" + bookId + ".json";
        if (new File(filePath).exists()) {
            return filePath;
        } else {
            return "";
        }
    }

    public static String readBookJson(String bookId) {
        try {
            // Same read pattern as readBookInfo, using the .json path.
            String filePath = getBookJsonPath(bookId);
            File file = new File(filePath);
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            in.read(buffer);
            in.close();
            String content = new String(buffer, "UTF-8");
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
