package app.reader;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a row's action strip passes on to its click listeners.
 */
class ItemTouchListener implements View.OnTouchListener {
    final BookmarkPanel.BookmarkAdapter adapter;

    ItemTouchListener(BookmarkPanel.BookmarkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
