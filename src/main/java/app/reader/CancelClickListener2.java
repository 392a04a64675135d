/*
 * Cancel handler for the bookmark name dialog: hides the soft keyboard for the name field, then
 * dismisses the dialog. Unlike BookmarkSaveClickListener, it writes nothing to the adapter, the
 * list or the document.
 */
package app.reader;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.DialogView;

class CancelClickListener2 implements View.OnClickListener {
    final InputMethodManager imm;
    final EditText input;
    final BookmarkActionHandler owner;
    final DialogView dialog;

    CancelClickListener2(BookmarkActionHandler handler, InputMethodManager inputMethodManager, EditText editText, DialogView dialogView) {
        this.owner = handler;
        this.imm = inputMethodManager;
        this.input = editText;
        this.dialog = dialogView;
    }

    public void onClick(View view) {
        this.imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        this.dialog.dismiss();
    }
}
