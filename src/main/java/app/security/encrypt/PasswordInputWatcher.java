package app.security.encrypt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a password field's eye while it holds text and rechecks the OK button. itemID is 10 for
 * the open password, 11 for the owner password.
 */
class PasswordInputWatcher implements TextWatcher {
    final PasswordSettingView dialog;
    final EditText input;
    final int itemID;

    PasswordInputWatcher(PasswordSettingView dialog, EditText input, int itemID) {
        this.dialog = dialog;
        this.input = input;
        this.itemID = itemID;
    }

    @Override
    public void afterTextChanged(Editable s) {
        View eye = itemID == 10 ? dialog.openPasswordEye : dialog.ownerPasswordEye;
        eye.setVisibility(input.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        dialog.onPasswordChanged(itemID);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
