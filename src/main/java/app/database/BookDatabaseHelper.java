/*
 * Opens one SQLite file, reader_sdk.db, per application through a synchronized singleton, and
 * creates its five tables the first time the file is made.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the tables LocalDataStore reads and writes.
 */
public class BookDatabaseHelper extends SQLiteOpenHelper {
    private static BookDatabaseHelper instance;

    private final Context context;

    private BookDatabaseHelper(Context context) {
        super(context, "reader_sdk.db", null, 1);
        this.context = context;
    }

    /**
     * Contexts are compared by identity, so calls with the same Application return the same
     * helper, while a different Application replaces the stored one.
     */
    public static synchronized BookDatabaseHelper getInstance(Context context) {
        // a new application (as in each test) gets its own helper
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BookDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table has a primary key or a unique constraint, so the same book_id can be inserted
        // more than once. Flags such as evaluation_support are stored as INTEGER.
        db.execSQL("create table books (book_id TEXT, book_name TEXT, book_url TEXT, catalog_url TEXT, download_url TEXT,"
                + " evaluation_support INTEGER, grade TEXT, icon_url TEXT, modify_time TEXT, preview_url TEXT, size TEXT,"
                + " term TEXT, version TEXT, ex_pages INTEGER, isHeader INTEGER, type TEXT, download_state INTEGER,"
                + " is_practise TEXT, titlePages INTEGER, titleOffset INTEGER, titlePrefix TEXT, subject_id TEXT,"
                + " total_words INTEGER, book_url_hd TEXT, download_url_hd TEXT, size_hd TEXT, pdf_name TEXT)");
        db.execSQL("create table buy_book (user_id TEXT, powertime TEXT, book_id TEXT)");
        db.execSQL("create table download (book_id TEXT, download_state INTEGER, size TEXT, version TEXT, modify_time TEXT)");
        db.execSQL("create table devices (create_time TEXT, dev_name TEXT, dev_id TEXT)");
        db.execSQL("create table audio_path (audio_id TEXT, path TEXT)");
    }

    /**
     * Version 1 is the only schema version, so SQLiteOpenHelper has no older file version to
     * migrate from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
