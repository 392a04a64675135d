package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;
import java.util.Stack;

/**
 * Manages dialogs and fragment dialogs.
 * <p>
 * To add dialog: {@link #showDialog(Dialog, CancelCallback)} or {@link #showFragment(DialogFragment, FragmentManager, String, CancelCallback)}.<br />
 * To dismiss dialog: {@link #dismissDialog(Dialog)} or {@link #dismissFragment(DialogFragment)}.<br />
 * To dismiss all added dialogs: {@link #dismissAll()}.
 */
public class DialogManager {

    private static DialogManager instance;

    /**
     * Holds entries for shown objects with the newest on top, so dismissAll closes them in reverse
     * order of showing.
     */
    private final Stack<StackEntry> stack = new Stack<>();

    protected DialogManager() {

    }

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Called when a show attempt throws, and again when dismissAll pops the entry.
     */
    public interface CancelCallback {
        void cancel();
    }

    /**
     * Shows a fragment dialog (derives from {@link DialogFragment}).
     *
     * @param dialog          to show.
     * @param fragmentManager of caller activity.
     * @param tag             of fragment dialog.
     * @param cancelCallback  callback which {@link CancelCallback#cancel()} will be called when the dialog is
     *                        cancelled due to exception during showing.
     */
    public void showFragment(DialogFragment dialog, FragmentManager fragmentManager, String tag, CancelCallback
            cancelCallback) {
        showFragmentInternal(true, dialog, fragmentManager, tag, cancelCallback);
    }

    /**
     * With add2Stack false the dialog is shown but not recorded, so dismissAll will not close it.
     * The entry is pushed only after the transaction steps succeed. On any exception nothing is
     * recorded and cancelCallback, if set, runs instead.
     */
    private void showFragmentInternal(boolean add2Stack, DialogFragment dialog, FragmentManager fragmentManager,
                                      String tag, CancelCallback cancelCallback) {
        if (dialog == null) {
            return;
        }
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(dialog, tag);
            ft.commit();
            if (add2Stack && !containsTarget(dialog)) {
                stack.push(new StackEntry(dialog, cancelCallback));
            }
        } catch (Exception e) {
            if (cancelCallback != null) {
                cancelCallback.cancel();
            }
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a fragment dialog.
     * <p>
     * The dialog will be removed from manager.
     *
     * @param dialog to dismiss.
     */
    public void dismissFragment(DialogFragment dialog) {
        // A null dialog is ignored.
        if (dialog == null) {
            return;
        }
        removeEntries(dialog);
        if (dialog.isRemoving()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog (derives from {@link Dialog}).
     *
     * @param dialog         to show.
     * @param cancelCallback callback which {@link CancelCallback#cancel()} will be called when the dialog is
     *                       cancelled due to exception during showing.
     */
    public void showDialog(Dialog dialog, CancelCallback cancelCallback) {
        showDialogInternal(true, dialog, cancelCallback);
    }

    /**
     * The entry is pushed only after show() returns. If show() throws, the stack is unchanged and
     * cancelCallback, if set, is called.
     */
    private void showDialogInternal(boolean add2Stack, Dialog dialog, CancelCallback cancelCallback) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
            if (add2Stack && !containsTarget(dialog)) {
                stack.push(new StackEntry(dialog, cancelCallback));
            }
        } catch (Exception e) {
            if (cancelCallback != null) {
                cancelCallback.cancel();
            }
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a dialog.
     * <p>
     * The dialog will be removed from manager.
     *
     * @param dialog to dismiss.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        removeEntries(dialog);
        // A dialog that is no longer showing is not dismissed a second time.
        if (!dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a AlertDialog.
     * @param AlertDialog to dismiss.
     */
    public void dismissAlertDialog(AlertDialog AlertDialog) {
        if (AlertDialog == null) {
            return;
        }
        removeEntries(AlertDialog);
        if (!AlertDialog.isShowing()) {
            return;
        }
        try {
            AlertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a PopupWindow.
     * @param popup to dismiss.
     */
    public void dismissPopup(PopupWindow popup) {
        if (popup == null) {
            return;
        }
        removeEntries(popup);
        if (!popup.isShowing()) {
            return;
        }
        try {
            popup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses all added dialog/fragment dialog.
     */
    public void dismissAll() {
        // Pops until empty, newest first. After each target's dismiss call, its cancel callback
        // runs, even if that call did nothing because the target was already hidden.
        while (!stack.isEmpty()) {
            StackEntry topEntry = stack.pop();
            if (topEntry == null) continue;
            // Entries without a target are dropped without calling their callback.
            if (topEntry.target == null) continue;

            if (topEntry.target instanceof DialogFragment) {
                dismissFragment((DialogFragment) topEntry.target);
            } else if (topEntry.target instanceof Dialog) {
                dismissDialog((Dialog) topEntry.target);
            } else if (topEntry.target instanceof AlertDialog) {
                dismissAlertDialog((AlertDialog) topEntry.target);
            } else if (topEntry.target instanceof PopupWindow) {
                dismissPopup((PopupWindow) topEntry.target);
            }

            if (topEntry.callback != null) {
                topEntry.callback.cancel();
            }
        }
    }

    private boolean containsTarget(Object target) {
        for (StackEntry entry : stack) {
            if (entry != null && entry.target == target) {
                return true;
            }
        }
        return false;
    }

    private void removeEntries(Object target) {
        Iterator<StackEntry> it = stack.iterator();
        while (it.hasNext()) {
            StackEntry entry = it.next();
            if (entry != null && entry.target == target) {
                it.remove();
            }
        }
    }

    /**
     * Pairs a shown fragment dialog, Dialog or PopupWindow with the callback that dismissAll runs
     * after closing it.
     */
    class StackEntry {

        Object target;
        CancelCallback callback;

        StackEntry(Object dialog, CancelCallback cancelCallback) {
            target = dialog;
            callback = cancelCallback;
        }
    }
}
