/*
 * Dismiss handler for BaseDialog2. It resets the owner's dismissing flag to false if the flag was
 * set. It then forwards the event to the owner's DismissListener, when one is present.
 */
package app.dialog;

import android.content.DialogInterface;

class DismissStateListener implements DialogInterface.OnDismissListener {

    final BaseDialog2 owner;

    DismissStateListener(BaseDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.dismissing) {
            owner.dismissing = false;
        }
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
