/*
 * Handles taps on a bookmark row's actions for one BookmarkPanel, working on the adapter's per-row
 * expanded flags and on the panel's controller. Rename opens a prompt dialog whose listeners do
 * the saving and the keyboard work. Delete removes the page's mark, refreshes the mark items and
 * flags the document as modified.
 */
package app.reader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.DialogView;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;

/**
 * The actions of a bookmark row: expand it, rename it in a dialog, delete it.
 */
class BookmarkActionHandler implements BookmarkPanel.BookmarkListener {
    final BookmarkPanel.BookmarkAdapter adapter;
    final BookmarkPanel panel;

    BookmarkActionHandler(BookmarkPanel.BookmarkAdapter adapter, BookmarkPanel panel) {
        this.adapter = adapter;
        this.panel = panel;
    }

    /**
     * Shows the row's actions; any other expanded row folds.
     */
    @Override
    public void onMoreClick(int position) {
        // The new state is read before every flag is cleared, so tapping an open row folds it:
        // with [false, true, false], tapping row 1 gives all false and tapping row 2 gives [false,
        // false, true].
        boolean expand = !adapter.expanded.get(position);
        for (int i = 0; i < adapter.expanded.size(); i++)
            adapter.expanded.set(i, false);
        adapter.expanded.set(position, expand);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRename(int position) {
        adapter.expanded.set(position, false);
        adapter.notifyDataSetChanged();
        Activity activity = ((ExtensionsManager) adapter.viewCtrl.getUIExtensionsManager()).getAttachedActivity();
        // Without an attached activity no dialog can be shown, but the row has still been folded.
        if (activity == null)
            return;
        DialogView dialog = new DialogView(activity);
        dialog.setTitle(activity.getString(StringResources.fx_string_rename));
        dialog.getPromptTextView().setVisibility(View.GONE);
        EditText input = dialog.getInputEditText();
        input.setText(((BookmarkPanel.Bookmark) adapter.getItem(position)).getTitle());
        input.selectAll();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.addTextChangedListener(new BookmarkNameWatcher(this, input, dialog.getOkButton()));
        input.setOnKeyListener(new EnterKeyHideListener(this, imm, input));
        dialog.getOkButton().setOnClickListener(new BookmarkSaveClickListener(this, input, position, imm, dialog));
        dialog.getCancelButton().setOnClickListener(new CancelClickListener2(this, imm, input, dialog));
        dialog.show();
        // The keyboard task runs 500 ms after show(), once the dialog's input is on screen.
        input.postDelayed(new ShowKeyboardTask(this, imm, input), 500);
    }

    @Override
    public void onDelete(int position) {
        adapter.expanded.set(position, false);
        // removeMark takes the bookmark's page index, not the row position.
        panel.panel.removeMark(((BookmarkPanel.Bookmark) adapter.getItem(position)).getIndex());
        panel.panel.refreshMarkItems(adapter.viewCtrl.getCurrentPage());
        ((ExtensionsManager) adapter.viewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
    }
}
