/*
 * Cancel-button handler for InputDialog. It dismisses the dialog and hides the keyboard, then
 * calls the callback's onDismiss rather than onCancel. The back-key handler is the one that calls
 * onCancel.
 */
package app.dialog;

import android.view.View;

class InputDismissListener implements View.OnClickListener {

    final InputDialog owner;
    final InputDialog.InputCallback listener;

    InputDismissListener(InputDialog owner, InputDialog.InputCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        owner.dismissDialog();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
