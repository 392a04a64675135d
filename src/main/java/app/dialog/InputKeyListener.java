/*
 * Key handler for InputDialog. It turns the back key into a cancel of the underlying Dialog,
 * followed by the callback's onCancel.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class InputKeyListener implements DialogInterface.OnKeyListener {

    final InputDialog owner;
    final InputDialog.InputCallback listener;

    InputKeyListener(InputDialog owner, InputDialog.InputCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.dialog.getDialog().cancel();
            if (listener != null) {
                listener.onCancel();
            }
            // Returning true consumes the back key, so the dialog's default back handling does not
            // run as well. Every other key returns false and keeps its default behavior.
            return true;
        }
        return false;
    }
}
