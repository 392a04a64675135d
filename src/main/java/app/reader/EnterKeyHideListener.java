/*
 * Key listener for the bookmark name field that hides the soft keyboard when Enter is pressed.
 */
package app.reader;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class EnterKeyHideListener implements View.OnKeyListener {
    final InputMethodManager imm;
    final EditText input;
    final BookmarkActionHandler owner;

    EnterKeyHideListener(BookmarkActionHandler handler, InputMethodManager inputMethodManager, EditText editText) {
        this.owner = handler;
        this.imm = inputMethodManager;
        this.input = editText;
    }

    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z = false;
        // 66 and 0 match KeyEvent.KEYCODE_ENTER and ACTION_DOWN, so only the press acts. Returning
        // true consumes it, while the release and all other keys pass through.
        if (66 == i && keyEvent.getAction() == 0) {
            this.imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
            z = true;
        }
        return z;
    }
}
