/*
 * Watches the name field of a BookmarkActionHandler dialog. On each change it either warns that
 * the name is too long, or enables the confirm button only while the trimmed name is non-empty.
 * After each change it removes newline characters.
 */
package app.reader;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.res.drawable.Annotation;
import app.res.drawable.StringResources;

import java.util.Timer;

class BookmarkNameWatcher implements TextWatcher {
    final Button confirmButton;
    final EditText input;
    final BookmarkActionHandler owner;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    BookmarkNameWatcher(BookmarkActionHandler handler, EditText editText, Button button) {
        this.owner = handler;
        this.input = editText;
        this.confirmButton = button;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // More than 199 trimmed characters means 200 or more; this branch leaves the confirm
        // button as it was.
        if (this.input.getText().toString().trim().length() > 199) {
            Toast toast = Toast.makeText(this.owner.adapter.context.getApplicationContext(), StringResources.rv_panel_readingbookmark_tips_limited, 1);
            toast.setGravity(17, 0, 0);
            Timer timer = new Timer();
            // Each such change starts its own Timer: the toast shows at 0 ms and again at 3000 ms,
            // then ToastCancelTask at 5000 ms cancels both the toast and the timer.
            timer.schedule(new ToastRepeatTask(this, toast), 0, 3000);
            timer.schedule(new ToastCancelTask(this, toast, timer), 5000);
        } else if (this.input.getText().toString().trim().length() == 0) {
            this.confirmButton.setEnabled(false);
            this.confirmButton.setTextColor(this.owner.adapter.context.getResources().getColor(Annotation.ux_bg_color_dialog_button_disabled));
        } else {
            this.confirmButton.setEnabled(true);
            this.confirmButton.setTextColor(this.owner.adapter.context.getResources().getColor(Annotation.dlg_bt_text_selector));
        }
    }

    public void afterTextChanged(Editable editable) {
        // Strip line breaks from the bookmark name.
        int length = editable.length();
        // Walking backwards from the end means a removal never shifts a position still to be
        // checked; e.g. "a\nb" checks index 2, removes index 1, then checks 0, giving "ab".
        while (length > 0) {
            int i = length - 1;
            if (editable.subSequence(i, length).toString().equals("\n")) {
                editable.replace(i, length, "");
            }
            length--;
        }
    }
}
