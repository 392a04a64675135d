/*
 * Keeps local app state in one SQLite database opened through BookDatabaseHelper: the textbook
 * catalog, per-book download records, paired devices, purchases and audio file paths. Callers
 * reach it through getInstance and must call init with a Context first, because the database
 * methods all use the db field that init sets. The save methods for books, devices and purchases
 * replace a whole table by clearing it and inserting each element. Download rows are upserted by
 * book_id with a query followed by update or insert. Most methods catch any exception, print it
 * and fall back to null, an empty string or false.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.LabelItem;
import com.velvalix.frame.diandu.bean.TitlePair;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import app.util.StringUtils;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataStore {


    private static LocalDataStore instance;

    /**
     * Null until init runs; every query and write goes through it.
     */
    private SQLiteDatabase db;
    /**
     * Table names are concatenated into the raw SQL of the clear and query methods and passed to
     * insert, update and delete, so each must name a table in the database the helper opens.
     */
    private String booksTable = "books";
    private String buyBookTable="buy_book";
    private String downloadTable = "download";
    private String devicesTable = "devices";
    private String audioPathTable = "audio_path";

    private Context context;

    /**
     * Creates the instance on the first call under a class lock, checking again inside the lock so
     * two racing threads do not each build one.
     */
    public static LocalDataStore getInstance() {
        if (instance == null) {
            synchronized (LocalDataStore.class) {
                if (instance == null) {
                    instance = new LocalDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * The pair's first value becomes powertime and its second the book_id, and the row is tagged
     * with AppConfig.userId as it is at call time, which is the user isBookPurchased later filters
     * on.
     */
    private void insertBuyBook(TitlePair buyBook){
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", AppConfig.userId);
            values.put("powertime", buyBook.getFirst());
            values.put("book_id", buyBook.getSecond());
            db.insert(buyBookTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the purchase is valid while its power time lies in the future
    private boolean isPowerValid(String powerTime){
        try {
            // The time is compared with System.currentTimeMillis, so it is read as epoch
            // milliseconds; null or non-numeric text falls into the catch and counts as invalid,
            // as does a time equal to now.
            Long tmp = Long.parseLong(powerTime);
            if(tmp > System.currentTimeMillis())
                return true;
        }catch (Exception e){

        }
        return false;
    }

    /**
     * Until this runs db is null, and most database methods then fail into their catch blocks and
     * return their defaults.
     */
    public void init(Context context) {
        this.context = context;

        db = BookDatabaseHelper.getInstance(this.context).getWritableDatabase();
    }

    /**
     * The two boolean flags are stored as 1 or 0, whereas is_practise is stored as the text true
     * or false, which queryBook turns back into a boolean. A failed insert is printed and skipped,
     * so saveBookList just goes on with the next book.
     */
    public void insertBook(BookList.TextbooksBean book) {
        try {
            ContentValues values = new ContentValues();
            values.put("book_id", book.bookId);
            values.put("book_name", book.bookName);
            values.put("book_url", book.bookUrl);
            values.put("catalog_url", book.catalogUrl);
            values.put("download_url", book.downloadUrl);
            values.put("evaluation_support", book.evaluationSupport ? 1 : 0);
            values.put("grade", book.grade);
            values.put("icon_url", book.iconUrl);
            values.put("modify_time", book.modifyTime);
            values.put("preview_url", book.previewUrl);
            values.put("size", book.size);
            values.put("term", book.term);
            values.put("version", book.version);
            values.put("ex_pages", book.getExPages());
            values.put("isHeader", book.isHeader ? 1 : 0);
            values.put("type", book.type);
            values.put("download_state", book.downloadState);
            values.put("is_practise", "" + book.isPractise);
            values.put("ex_pages", book.exPages);
            values.put("titlePages", book.titlePages);
            values.put("titleOffset", book.titleOffset);
            values.put("titlePrefix", book.titlePrefix);
            values.put("subject_id", book.subjectId);
            values.put("total_words", book.totalWords);
            values.put("book_url_hd", book.bookUrlHd);
            values.put("download_url_hd", book.downloadUrlHd);
            values.put("size_hd", book.sizeHd);
            values.put("pdf_name", book.pdfName);

            db.insert(booksTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list or null groups leaves the stored catalog untouched; otherwise all stored books
     * are deleted first and each textbook of each section of each group is inserted. Example:
     * groups holding three and four textbooks leave seven rows.
     */
    public void saveBookList(BookList bookList) {
        if (bookList == null || bookList.groups == null)
            return;
        clearBooks();

        for (BookList.BookGroup bookGroup : bookList.groups)
            for (BookList.BookSection bookSection : bookGroup.sections)
                for (BookList.TextbooksBean book : bookSection.textbooks)
                    insertBook(book);
    }

    /**
     * The name, code and value go to create_time, dev_name and dev_id; queryDevices reads them
     * back with the same mapping.
     */
    public void insertDevice(LabelItem label) {
        try {
            ContentValues values = new ContentValues();
            values.put("create_time", label.getName());
            values.put("dev_name", label.getCode());
            values.put("dev_id", label.getValue());
            db.insert(devicesTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBook(String book_id) {
        try {
            db.delete(booksTable, "book_id = ?", new String[]{book_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds a row even for an audioId already stored; queryAudioPath returns only the
     * first row the query yields.
     */
    public void insertAudioPath(String audioId, String path) {
        try {
            ContentValues values = new ContentValues();
            values.put("audio_id", audioId);
            values.put("path", path);

            db.insert(audioPathTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null cursor is treated as no row. Only book_id and download_state are written, so an
     * existing row keeps its size, version and modify_time, while a new row gets none of them.
     */
    public void saveDownloadState(String book_id, int state) {
        try {
            ContentValues values = new ContentValues();
            values.put("book_id", book_id);
            values.put("download_state", state);

            Cursor cursor = db.query(downloadTable, new String[]{"book_id"},
                    "book_id =?", new String[]{book_id}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    db.update(downloadTable, values, "book_id =?", new String[]{book_id});
                    return;
                } else {
                    db.insert(downloadTable, null, values);
                }
            } else {
                db.insert(downloadTable, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list leaves the devices untouched, while an empty list clears the table and inserts
     * nothing.
     */
    public void saveDevices(List<LabelItem> labelItems) {
        if (labelItems == null)
            return;
        clearDevices();
        for (LabelItem labelItem : labelItems) {
            insertDevice(labelItem);
        }
    }

    public void clearBooks() {
        try {
            String sql = "delete from " + booksTable;
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bean filled from the first row whose book_id matches, or null when none
     * matches or anything throws. The evaluation_support, isHeader and size columns written by
     * insertBook are not read here, so those bean fields keep the values a fresh TextbooksBean
     * holds.
     */
    public BookList.TextbooksBean queryBook(String bookId) {
        BookList.TextbooksBean book = new BookList.TextbooksBean();
        try {
            String sql = "select * from " + booksTable + " where book_id=?";
            Cursor cursor = db.rawQuery(sql, new String[]{bookId});
            if (cursor != null && cursor.moveToNext()) {
                book.bookId = cursor.getString(cursor.getColumnIndex("book_id"));
                book.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
                book.bookUrl = cursor.getString(cursor.getColumnIndex("book_url"));
                book.catalogUrl = cursor.getString(cursor.getColumnIndex("catalog_url"));
                book.downloadUrl = cursor.getString(cursor.getColumnIndex("download_url"));
                book.grade = cursor.getString(cursor.getColumnIndex("grade"));
                book.iconUrl = cursor.getString(cursor.getColumnIndex("icon_url"));
                book.modifyTime = cursor.getString(cursor.getColumnIndex("modify_time"));
                book.previewUrl = cursor.getString(cursor.getColumnIndex("preview_url"));
                book.modifyTime = cursor.getString(cursor.getColumnIndex("modify_time"));
                book.type = cursor.getString(cursor.getColumnIndex("type"));
                book.modifyTime = cursor.getString(cursor.getColumnIndex("modify_time"));
                book.term = cursor.getString(cursor.getColumnIndex("term"));
                book.version = cursor.getString(cursor.getColumnIndex("version"));
                book.downloadState = cursor.getInt(cursor.getColumnIndex("download_state"));
                book.exPages = cursor.getInt(cursor.getColumnIndex("ex_pages"));
                // Only the stored text true, in any letter case, gives true; other text or a null
                // column gives false.
                book.isPractise = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_practise")));
                book.titlePages = cursor.getInt(cursor.getColumnIndex("titlePages"));
                book.titleOffset = cursor.getInt(cursor.getColumnIndex("titleOffset"));
                book.titlePrefix = cursor.getString(cursor.getColumnIndex("titlePrefix"));
                book.totalWords = cursor.getInt(cursor.getColumnIndex("total_words"));
                book.subjectId = cursor.getString(cursor.getColumnIndex("subject_id"));
                book.bookUrlHd = cursor.getString(cursor.getColumnIndex("book_url_hd"));
                book.downloadUrlHd = cursor.getString(cursor.getColumnIndex("download_url_hd"));
                book.sizeHd = cursor.getString(cursor.getColumnIndex("size_hd"));
                book.pdfName = cursor.getString(cursor.getColumnIndex("pdf_name"));

                return book;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a full download record from the book's info JSON. With no info it falls back to
     * saveDownloadState, which stores the state alone. Otherwise optString gives an empty string
     * for a missing key: info {"size":"12M","version":"3"} stores size 12M, version 3 and an empty
     * modify_time, which queryVersion and queryModifyTime later return. Only JSONException is
     * caught here, so any other failure reaches the caller.
     */
    public void saveDownload(String book_id, int state) {
        try {
            String bookInfo = ResourceUtils.readBookInfo(book_id);
            if (StringUtils.isEmpty(bookInfo)) {
                saveDownloadState(book_id, state);
                return;
            }
            JSONObject object = new JSONObject(bookInfo);
            ContentValues values = new ContentValues();
            values.put("book_id", book_id);
            values.put("download_state", state);
            values.put("size", object.optString("size"));
            values.put("version", object.optString("version"));
            values.put("modify_time", object.optString("modify_time"));

            Cursor cursor = db.query(downloadTable, new String[]{"book_id"},
                    "book_id =?", new String[]{book_id}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    db.update(downloadTable, values, "book_id =?", new String[]{book_id});
                } else {
                    db.insert(downloadTable, null, values);
                }
            } else {
                db.insert(downloadTable, null, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null list leaves purchases untouched; otherwise the clear drops the rows of every user
     * before each pair is inserted for the current AppConfig.userId.
     */
    public void saveBuyBooks(List<TitlePair> buyBooks) {
        if (buyBooks == null)
            return;
        clearBuyBooks();
        for(TitlePair buyBook:buyBooks)
            insertBuyBook(buyBook);
    }

    public void clearDownloads() {
        try {
            String sql = "delete from " + downloadTable;
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteDownload(String book_id) {
        try {
            db.delete(downloadTable, "book_id = ?", new String[]{book_id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows come back in the order the query yields them; no rows gives an empty list, and a
     * failure part way through returns the items read so far.
     */
    public List<LabelItem> queryDevices() {
        List<LabelItem> list = new ArrayList<>();
        try {
            String sql = "select * from " + devicesTable;
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                LabelItem item = new LabelItem();
                item.setName(cursor.getString(cursor.getColumnIndex("create_time")));
                item.setCode(cursor.getString(cursor.getColumnIndex("dev_name")));
                item.setValue(cursor.getString(cursor.getColumnIndex("dev_id")));
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * True when any download row exists for the book, whatever its download_state holds.
     */
    public boolean hasDownload(String book_id) {
        try {
            Cursor cursor = db.query(downloadTable, new String[]{"book_id"},
                    "book_id =?", new String[]{book_id}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the modify_time of the first download row for the book, or an empty string when none
     * exists or the query throws.
     */
    public String queryModifyTime(String book_id) {
        try {
            Cursor cursor = db.query(downloadTable, null,
                    "book_id =?", new String[]{book_id}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("modify_time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void clearDevices() {
        try {
            String sql = "delete from " + devicesTable;
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as queryModifyTime for the version column, which saveDownload sets and
     * saveDownloadState does not.
     */
    public String queryVersion(String book_id) {
        try {
            Cursor cursor = db.query(downloadTable, null,
                    "book_id =?", new String[]{book_id}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("version"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void clearBuyBooks() {
        try {
            String sql = "delete from " + buyBookTable;
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only at rows of the current AppConfig.userId and only at the first match, then applies
     * isPowerValid to its powertime: one hour ahead of now in milliseconds gives true, one hour
     * past gives false. Exceptions are swallowed without printing and also give false.
     */
    public boolean isBookPurchased(String bookId) {
        try {
            Cursor cursor = db.query(buyBookTable, new String[]{"book_id", "powertime"},
                    "book_id =? and user_id=?", new String[]{bookId, AppConfig.userId}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String powerTime = cursor.getString(cursor.getColumnIndex("powertime"));
                return isPowerValid(powerTime);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the path of the first row for the audio id, or null when there is none or anything
     * throws, including a null cursor failing on moveToNext.
     */
    public String queryAudioPath(String audioId) {
        String path = null;
        try {
            String sql = "select path from " + audioPathTable + " where audio_id=?";
            Cursor cursor = db.rawQuery(sql, new String[]{audioId});
            if (cursor.moveToNext()) {
                path = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
