/*
 * Cancel-button handler for EncryptDialogFragment. It dismisses the fragment first, then reports
 * onCancel to the listener if one is set.
 */
package app.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final EncryptDialogFragment owner;

    CancelClickListener(EncryptDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
