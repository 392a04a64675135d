/*
 * On the back key, cancels the dialog and ends the manager's open as canceled; any other key
 * passes through unhandled.
 */
package app.res.drawable;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.DialogView;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final DialogHelper owner;
    final DialogView dialog;

    BackKeyListener(DialogHelper dialogHelper, DialogView dialogView) {
        this.owner = dialogHelper;
        this.dialog = dialogView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode != 4) {
            // Returning false leaves the key unconsumed, so the dialog's default handling still
            // applies to it.
            return false;
        }
        this.dialog.getDialog().cancel();
        this.owner.manager.passwordPending = false;
        this.owner.manager.openCanceled = true;
        // Both flags are set first so finishOpen runs with openCanceled already true and
        // passwordPending false.
        this.owner.manager.finishOpen();
        return true;
    }
}
