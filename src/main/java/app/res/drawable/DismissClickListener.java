/*
 * On click, closes the dialog and hides its keyboard, then ends the manager's open as canceled,
 * the same state the back key leaves.
 */
package app.res.drawable;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

import app.dialog.DialogView;

class DismissClickListener implements View.OnClickListener {
    final DialogHelper owner;
    final DialogView dialog;

    DismissClickListener(DialogHelper dialogHelper, DialogView dialogView) {
        this.owner = dialogHelper;
        this.dialog = dialogView;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        UiHelper.hideKeyboardOf(this.dialog.getInputEditText());
        this.owner.manager.passwordPending = false;
        this.owner.manager.openCanceled = true;
        // finishOpen comes last so it sees passwordPending false and openCanceled true.
        this.owner.manager.finishOpen();
    }
}
