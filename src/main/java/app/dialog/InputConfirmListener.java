/*
 * OK-button handler for InputDialog. It dismisses the dialog and hides the keyboard, then passes
 * the typed text to onConfirm. The text arrives as bytes from String.getBytes(), which uses the
 * platform default charset.
 */
package app.dialog;

import android.view.View;

class InputConfirmListener implements View.OnClickListener {

    final InputDialog owner;
    final InputDialog.InputCallback listener;

    InputConfirmListener(InputDialog owner, InputDialog.InputCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
        if (listener != null) {
            listener.onConfirm(owner.dialog.getInputEditText().getText().toString().getBytes());
        }
    }
}
