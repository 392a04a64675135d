package app.reader;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final InputMethodManager imm;
    final EditText input;
    final BookmarkActionHandler owner;

    ShowKeyboardTask(BookmarkActionHandler handler, InputMethodManager inputMethodManager, EditText editText) {
        this.owner = handler;
        this.imm = inputMethodManager;
        this.input = editText;
    }

    /**
     * Runs on the main thread, posted by the input, and asks the input method to show the keyboard for the input.
     */
    public void run() {
        this.imm.showSoftInput(this.input, 0);
    }
}
