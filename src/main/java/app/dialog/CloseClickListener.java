/*
 * Close-button handler for BaseDialog2. It calls the picker listener's onBackClick, if a listener
 * is set, and only then dismisses the owner.
 */
package app.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BaseDialog2 owner;

    CloseClickListener(BaseDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.pickerListener != null) {
            owner.pickerListener.onBackClick();
        }
        owner.dismiss();
    }
}
