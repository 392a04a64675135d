package app.reader;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.res.drawable.ExtensionsManager;
import app.dialog.DialogView;

import com.zaltero.uiextensions.utils.AnnotValues;

class BookmarkSaveClickListener implements View.OnClickListener {
    final DialogView dialog;
    final int index;
    final InputMethodManager imm;
    final EditText input;
    final BookmarkActionHandler owner;

    BookmarkSaveClickListener(BookmarkActionHandler handler, EditText editText, int i, InputMethodManager inputMethodManager, DialogView dialogView) {
        this.owner = handler;
        this.input = editText;
        this.index = i;
        this.imm = inputMethodManager;
        this.dialog = dialogView;
    }

    /**
     * index is a list position in the adapter. The trimmed name and the AnnotValues.now() value are saved,
     * the list is redrawn, the keyboard is hidden before the dialog closes, and the document is
     * marked modified.
     */
    public void onClick(View view) {
        String name = this.input.getText().toString().trim();
        this.owner.adapter.updateBookmark(this.index, name, AnnotValues.now());
        this.owner.adapter.notifyDataSetChanged();
        this.imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        this.dialog.dismiss();
        ((ExtensionsManager) this.owner.adapter.viewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
    }
}
