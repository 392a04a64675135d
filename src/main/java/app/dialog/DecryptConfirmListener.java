package app.dialog;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class DecryptConfirmListener implements View.OnClickListener {

    final EncryptDialogFragment owner;

    DecryptConfirmListener(EncryptDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // While UiHelper.isDoubleClick() is true the click is ignored. Otherwise the dialog closes before onResult
        // reports the flag.
        if (UiHelper.isDoubleClick()) {
            return;
        }
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onResult(owner.encrypt);
        }
    }
}
