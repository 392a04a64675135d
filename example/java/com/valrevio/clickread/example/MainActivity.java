/*
 * Shows the host's first screen. onCreate shows a logging-in status and calls
 * ReaderSdkManager.openBook for USER. Its result callback calls loadBook, and that result is
 * passed as a BookList to showBooks on the UI thread. Both calls use Callback, so an error
 * reported through onPageLoaded replaces the status text. showBooks fills the list view and the
 * shown list in the same order, so a tapped row index picks its book directly.
 */
package com.valrevio.clickread.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.callback2.LoadCallback;
import app.download.BookOpener;
import app.download.ReaderSdkManager;
import com.valrevio.clickread.R;
import com.velvalix.frame.diandu.bean.BookList;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's first screen: logs the user in through the SDK and lists the user's books; a tap on a
 * book opens it on its reading screen (BookOpener), on the last page read there (book_last_read).
 */
public class MainActivity extends Activity {
    static final String USER = "demo-user";
    TextView status;
    ListView books;
    /**
     * Books in the order their names go into the adapter; the click listener indexes it by row
     * position.
     */
    final List<BookList.TextbooksBean> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_main);
        status = findViewById(R.id.example_status);
        books = findViewById(R.id.example_books);
        status.setText(getString(R.string.example_logging_in, USER));
        ReaderSdkManager.getInstance().openBook(USER, new Callback() {
            @Override
            public void onResult(Object result) {
                ReaderSdkManager.getInstance().loadBook(USER, new Callback() {
                    @Override
                    public void onResult(Object result) {
                        runOnUiThread(() -> showBooks((BookList) result));
                    }
                });
            }
        });
    }

    void showBooks(BookList list) {
        List<String> names = new ArrayList<>();
        for (BookList.BookGroup group : list.groups) {
            for (BookList.BookSection section : group.sections) {
                for (BookList.TextbooksBean book : section.textbooks) {
                    names.add(book.bookName);
                    shown.add(book);
                }
            }
        }
        status.setText(getString(R.string.example_books, USER, names.size()));
        books.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The last page read is looked up in the book_last_read preferences under the book's id,
        // defaulting to page 0 when none is stored, and is passed to BookOpener with false.
        books.setOnItemClickListener((parent, view, position, id) ->
                BookOpener.getInstance().openBook(this, shown.get(position), false,
                        getSharedPreferences("book_last_read", MODE_PRIVATE).getInt(shown.get(position).id, 0)));
    }

    abstract class Callback implements LoadCallback {
        @Override
        public void onPageLoaded(int code, String msg) {
            runOnUiThread(() -> status.setText(getString(R.string.example_error, code, msg)));
        }
    }
}
